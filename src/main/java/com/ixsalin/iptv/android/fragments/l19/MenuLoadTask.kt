package com.ixsalin.iptv.android.fragments.l19

import app.channels.ChannelListAdapter
import com.ixsalin.iptv.android.database.DatabaseHelper
import com.ixsalin.iptv.android.models.MenuModel
import tasks.BackgroundTask

/**
 * Loads every menu into the shared list in the background, then fills the side panel's grid.
 */
class MenuLoadTask(
    private val data: ArrayList<MenuModel>,
    private val fragment: MenuAddRemoveFragment
) : BackgroundTask<Void, Void>() {

    override fun doInBackground(vararg params: Void): Void? {
        data.addAll(DatabaseHelper.getInstance(fragment.mContext).getMenus())
        return null
    }

    override fun onPostExecute(result: Void?) {
        fragment.channelAdapter = ChannelListAdapter(data) { menu -> fragment.addOrRemoveMenu(menu) }
        fragment.gridView?.adapter = fragment.channelAdapter
    }
}
