package com.normevia.mathslit;

import androidx.fragment.app.Fragment;

/**
 * The "Progress" tab.
 */
public class ChartFragment extends Fragment {
}
