/*
 * Lists rules-official foursomes in a RecyclerView. Each row shows the number, name, tee time and
 * starting hole. A tap reports that row's foursome through the callback given to the adapter, and
 * every view holder keeps its own reference to that callback.
 */
package com.alrilio.android.leaguegenius.ui.rules_official

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alrilio.android.leaguegenius.databinding.SpinnerViewFoursomeItemBinding
import com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialFoursome

/**
 * The foursome list of the rules-official popup's search dialog. A tap hands the row's foursome
 * to onClick.
 */
class FoursomeListAdapter(
    private val list: ArrayList<RulesOfficialFoursome>,
    private val onClick: (RulesOfficialFoursome) -> Unit
) : RecyclerView.Adapter<FoursomeListAdapter.CustomViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val binding = SpinnerViewFoursomeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CustomViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    class CustomViewHolder(
        private val binding: SpinnerViewFoursomeItemBinding,
        private val onClick: (RulesOfficialFoursome) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(foursome: RulesOfficialFoursome) {
            binding.tvFoursomeNumber.text = foursome.foursomeNumber
            binding.tvTitle.text = foursome.name
            binding.tvTeeTime.text = foursome.teeTime
            binding.tvHoleNumber.text = foursome.startingHole
            // Reset on every bind, so a recycled row reports the foursome it now shows rather than
            // the one bound before.
            binding.root.setOnClickListener { view -> handleFoursomeClick(this, foursome, view) }
        }

        companion object {
            /**
             * JvmStatic exposes this to Java callers as a plain static method. The view argument
             * is not used; only the holder's callback and the foursome are.
             */
            @JvmStatic
            fun handleFoursomeClick(holder: CustomViewHolder, foursome: RulesOfficialFoursome, view: View) {
                holder.onClick(foursome)
            }
        }
    }
}
