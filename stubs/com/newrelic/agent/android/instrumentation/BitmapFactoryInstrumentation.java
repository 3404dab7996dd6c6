// Stand-in for the New Relic agent (not the real library), written for this project: calls pass through to the plain Android/Java call.
package com.newrelic.agent.android.instrumentation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.InputStream;

public final class BitmapFactoryInstrumentation {
    public static Bitmap decodeStream(InputStream stream) { return BitmapFactory.decodeStream(stream); }

    public static Bitmap decodeByteArray(byte[] data, int offset, int length) { return BitmapFactory.decodeByteArray(data, offset, length); }
}
