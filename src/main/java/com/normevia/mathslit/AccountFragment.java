package com.normevia.mathslit;

import androidx.fragment.app.Fragment;

/**
 * The "Account" tab.
 */
public class AccountFragment extends Fragment {
}
