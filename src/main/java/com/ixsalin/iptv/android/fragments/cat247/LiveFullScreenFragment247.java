package com.ixsalin.iptv.android.fragments.cat247;

import androidx.fragment.app.Fragment;

/**
 * LiveTVActivity247's player with the channel list (shell; the 24/7 work fills it in).
 */
public class LiveFullScreenFragment247 extends Fragment {
}
