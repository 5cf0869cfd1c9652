/*
 * Abstract Fragment subclass with no members of its own.
 */
package com.welromex.fetaldoppler.application;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
}
