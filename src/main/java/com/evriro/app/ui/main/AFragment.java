/*
 * Shows one full-screen, centred text view built in code, with no layout file; its text is a fixed
 * heading, a blank line, then the string given to newInstance.
 */
package com.evriro.app.ui.main;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class AFragment extends Fragment {
    private static final String ARG_C = "content";

    /**
     * Puts content into the arguments bundle, which Android keeps when it re-creates the fragment;
     * onCreateView reads it back, so this factory is the expected way to create the fragment.
     */
    public static AFragment newInstance(String content) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_C, content);
        AFragment fragment = new AFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String content = getArguments().getString(ARG_C);
        TextView textView = new TextView(getContext());
        textView.setTextSize(30);
        textView.setGravity(Gravity.CENTER);
        // For content "abc" this gives "Test", an empty line, then "abc".
        String s = String.format("Test\n\n%s",content);
        textView.setText(s);
        textView.setBackgroundColor(0xffECECEC);
        return textView;
    }
}
