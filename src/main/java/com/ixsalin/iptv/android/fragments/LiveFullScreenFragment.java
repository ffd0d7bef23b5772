package com.ixsalin.iptv.android.fragments;

import androidx.fragment.app.Fragment;

/**
 * LiveTVActivity's player with the channel list (shell; the Live TV work fills it in).
 */
public class LiveFullScreenFragment extends Fragment {
}
