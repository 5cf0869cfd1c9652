/*
 * Returns the fragment given at construction each time it is invoked.
 */
package com.evvelor.bpw.fragment

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val thisViewModels: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
