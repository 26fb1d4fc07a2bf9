/*
 * Turns a decoded SVG into a Drawable for Glide. It reuses SvgBitmapTranscoder to render the
 * document into an ARGB_8888 bitmap at its document size, then wraps that bitmap in a
 * BitmapDrawable.
 */
package app.svg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG

class SvgDrawableTranscoder(private val context: Context) : ResourceTranscoder<SVG, Drawable> {
    private val bitmapTranscoder = SvgBitmapTranscoder()

    override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<Drawable> {
        val bitmapResource: Resource<Bitmap> = bitmapTranscoder.transcode(toTranscode, options)
        // Passing the context's resources sets the drawable's density from the display, so it
        // scales like other bitmap resources.
        return SimpleResource(BitmapDrawable(context.resources, bitmapResource.get()))
    }
}
