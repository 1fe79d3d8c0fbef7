/*
 * Lets the user pick one customer before login finishes. The "servers" argument carries an
 * HpeUserValidate whose customers fill a list. The list adapter reports each check or uncheck back
 * through focusChanged, which stores the customer both here and on LoginActivity. Confirming then
 * chooses the API base URL from that customer's server and asks LoginActivity to submit the login
 * form. The host must be LoginActivity, since every callback casts requireActivity() to it.
 */
package com.alrilio.android.leaguegenius.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.adapter.HpeListAdapter
import com.alrilio.android.leaguegenius.client.GeniusApi
import com.alrilio.android.leaguegenius.databinding.SelectServerLayoutBinding
import com.alrilio.android.leaguegenius.interfaces.SelectServerInterface
import com.alrilio.android.leaguegenius.model.HpeCustomer
import com.alrilio.android.leaguegenius.model.HpeUserValidate
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider

class SelectServerFragment : Fragment(), SelectServerInterface {
    private var _binding: SelectServerLayoutBinding? = null
    private val binding get() = _binding!!
    private var leagueColor = 0
    /**
     * Null until a row is checked; unchecking a row leaves the last checked customer here.
     */
    private var selectedCustomer: HpeCustomer? = null

    companion object {
        @JvmStatic
        fun onBackClick(fragment: SelectServerFragment, view: View) {
            (fragment.requireActivity() as LoginActivity).handleServerFragmentBack()
        }

        /**
         * Wired to btnConfirm through ClickDispatcher2 kind 4.
         */
        @JvmStatic
        fun onConfirmClick(fragment: SelectServerFragment, view: View) {
            // Throws NullPointerException if confirm fires before any row was checked. Any server
            // other than PRO_BASE_URL falls back to RETROFIT_BASE_URL, and the base URL is changed
            // before submitForm is called.
            if (fragment.selectedCustomer!!.server == GeniusApi.PRO_BASE_URL) {
                (fragment.requireActivity() as LoginActivity).changeBaseURL(GeniusApi.PRO_BASE_URL)
            } else {
                (fragment.requireActivity() as LoginActivity).changeBaseURL(GeniusApi.RETROFIT_BASE_URL)
            }
            (fragment.requireActivity() as LoginActivity).submitForm()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SelectServerLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the argument is missing (the !!) or is not an HpeUserValidate (the cast).
        val servers = requireArguments().getParcelable<Parcelable>("servers")!! as HpeUserValidate
        leagueColor = requireArguments().getInt("leagueColor")

        binding.run {
            tvWelcomeUser.text =
                TranslationsStringsProvider.getString("welcome", requireContext()) + " " + servers.first_name + "!"
            btnConfirm.setOnClickListener(ClickDispatcher2(4, this@SelectServerFragment))
            rvList.adapter = HpeListAdapter(servers.customers, this@SelectServerFragment)
            // The back icon goes through ViewClickDispatcher2 kind 4, a separate dispatcher from
            // the ClickDispatcher2 kind 4 used by btnConfirm.
            ivBack.setOnClickListener(ViewClickDispatcher2(4, this@SelectServerFragment))
            btnConfirm.text = TranslationsStringsProvider.getString("confirm", requireContext())
            tvSelectClub.text = TranslationsStringsProvider.getString("select_club", requireContext())
        }
    }

    override fun focusChanged(customer: HpeCustomer, isChecked: Boolean) {
        // isConfirmEnabled follows the latest event, so unchecking sets it false and turns the
        // button grey even though selectedCustomer keeps the old customer.
        binding.isConfirmEnabled = isChecked
        if (isChecked) {
            selectedCustomer = customer
            (requireActivity() as LoginActivity).setHpeCustomer(customer)
            binding.btnConfirm.backgroundTintList =
                ColorStateList.valueOf(leagueColor)
        } else
            binding.btnConfirm.backgroundTintList =
                ColorStateList.valueOf(requireContext().getColor(R.color.grey))
    }
}
