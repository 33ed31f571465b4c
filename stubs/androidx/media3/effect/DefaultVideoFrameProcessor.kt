// Stand-in for Media3's effect module, which no registry here serves: a renderer's factory that
// processes no frames, found by name at run time.
package androidx.media3.effect

import com.google.android.gms.internal.ads.uu

class DefaultVideoFrameProcessor {
  class Factory : uu {
    /**
     * This Builder offers only build(), while Media3's Builder also has setters for its options.
     */
    class Builder {
      fun build(): Factory = Factory()
    }
  }
}
