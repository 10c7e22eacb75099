/*
 * Holds only a nested value type: a channel's id and display name, fixed at construction and
 * Serializable, so it can be put into Intent extras or Bundles.
 */
package com.norlalio.videoplayer.data;

import java.io.Serializable;

/**
 * A channel of the video API.
 */
public class Channel {

    public static class ChannelBean implements Serializable {
        private final String channelId;
        private final String name;

        public ChannelBean(String channelId, String name) {
            this.channelId = channelId;
            this.name = name;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getName() {
            return name;
        }
    }
}
