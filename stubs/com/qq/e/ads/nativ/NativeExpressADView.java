// Stand-in for the GDT ad SDK (an ad service, not rebuilt): a native express ad drawn as a plain
// teal block of its ADSize (dp); an AUTO_HEIGHT ad is 16:9. Its ad data is plain, with no video.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.pi.AdData;

public class NativeExpressADView extends View {
    private NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        float density = context.getResources().getDisplayMetrics().density;
        int width = Math.round(size.width * density);
        int height = size.height == ADSize.AUTO_HEIGHT ? width * 9 / 16 : Math.round(size.height * density);
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
        setBackgroundColor(Color.rgb(0x00, 0x79, 0x6B));
    }

    public AdData getBoundData() {
        return new AdData() {
            public String getTitle() {
                return "Native express ad";
            }

            public String getDesc() {
                return "Placeholder";
            }

            public int getAdPatternType() {
                return AdPatternType.NATIVE_IMAGE;
            }

            public <T> T getProperty(Class<T> type) {
                return null;
            }
        };
    }

    /** The plain ad has no video, so the listener has nothing to hear. */
    public void setMediaListener(NativeExpressMediaListener mediaListener) {
    }

    public void render() {
        if (listener != null) {
            listener.onRenderSuccess(this);
        }
    }

    public void destroy() {
        listener = null;
    }
}
