/*
 * Shows Attester names as filterable suggestions, each row displaying the name in text1 and tagged
 * with its handicapNetworkId. The adapter holds a full list and a displayed list. Its Filter
 * checks the full list for a case-insensitive name prefix, then publishResults rebuilds the
 * displayed list that getCount, getItem and getView read.
 */
package com.alrilio.android.leaguegenius.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.alrilio.android.leaguegenius.model.Attester

class AttesterArrayAdapter(
    context: Context,
    resource: Int,
    attesters: List<Attester>
) : ArrayAdapter<Attester>(context, resource) {
    /**
     * Displayed subset; only publishResults changes it.
     */
    private val mAttesters: MutableList<Attester> = ArrayList(attesters)
    /**
     * Full set that filtering always searches, so earlier filters never narrow later ones.
     */
    private val mAttestersAll: List<Attester> = ArrayList(attesters)
    private val mResource: Int = resource
    private val mContext: Context = context

    override fun getCount(): Int = mAttesters.size

    override fun getItem(position: Int): Attester = mAttesters[position]
    
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Inflates only when no recycled view is passed; the layout must contain
        // android.R.id.text1.
        val view = convertView ?: (context as Activity).layoutInflater.inflate(mResource, parent, false)
        val attester = getItem(position)
        view.findViewById<TextView>(android.R.id.text1).text = attester.name
        view.tag = attester.handicapNetworkId
        return view
    }

    override fun getFilter(): Filter = object : Filter() {
        // This name is the text put in the field when a suggestion is picked.
        override fun convertResultToString(resultValue: Any): String {
            return (resultValue as Attester).name
        }

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            val suggestions = ArrayList<Attester>()

            // A null constraint leaves count 0 and values null.
            if (constraint != null) {
                mAttestersAll.forEach {
                    // For example, "jo" matches "John" and "JOAN" but not "Mojo".
                    if (it.name.lowercase().startsWith(constraint.toString().lowercase())) {
                        suggestions.add(it)
                    }
                }
                filterResults.values = suggestions
                filterResults.count = suggestions.size
            }
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            mAttesters.clear()
            // A non-null constraint with no matches leaves the list empty, while a null constraint
            // restores every attester.
            if (results != null && results.count > 0) {
                (results.values as List<*>).forEach {
                    if (it is Attester) {
                        mAttesters.add(it)
                    }
                }
                notifyDataSetChanged()
            } else if (constraint == null) {
                mAttesters.addAll(mAttestersAll)
                notifyDataSetInvalidated()
            }
        }
    }
}
