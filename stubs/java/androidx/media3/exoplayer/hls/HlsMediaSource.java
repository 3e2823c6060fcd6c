// Stands in for media3's HLS module (androidx.media3:media3-exoplayer-hls, not served here): media3's
// default media source factory loads HlsMediaSource.Factory by name for .m3u8 URLs. This one hands the
// URL on to media3's ProgressiveMediaSource.Factory, so the URL plays as one stream (no playlist parsing).
package androidx.media3.exoplayer.hls;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

/**
 * Unlike media3's HlsMediaSource, which is itself a MediaSource, this class has only a private
 * constructor and serves just to hold the Factory.
 */
public final class HlsMediaSource {
    private HlsMediaSource() {
    }

    public static final class Factory implements MediaSource.Factory {
        private final ProgressiveMediaSource.Factory progressive;

        public Factory(DataSource.Factory dataSourceFactory) {
            progressive = new ProgressiveMediaSource.Factory(dataSourceFactory);
        }

        @Override
        public Factory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider) {
            progressive.setDrmSessionManagerProvider(drmSessionManagerProvider);
            return this;
        }

        @Override
        public Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
            progressive.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
            return this;
        }

        @Override
        public int[] getSupportedTypes() {
            return new int[]{C.CONTENT_TYPE_HLS};
        }

        @Override
        public MediaSource createMediaSource(MediaItem mediaItem) {
            return progressive.createMediaSource(mediaItem);
        }
    }
}
