package events;

import com.ixsalin.iptv.android.models.LiveChannelModel;

/**
 * Posted on EventBus when a channel row of the live list gains focus.
 */
public class ChannelFocusEvent {
    private final int position;
    private final LiveChannelModel channel;

    public ChannelFocusEvent(int position, LiveChannelModel channel) {
        this.position = position;
        this.channel = channel;
    }

    public int getPosition() {
        return position;
    }

    public LiveChannelModel getChannel() {
        return channel;
    }
}
