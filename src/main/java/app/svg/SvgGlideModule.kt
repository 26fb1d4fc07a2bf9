/*
 * Registers the SVG pipeline with Glide. SvgStreamDecoder turns an InputStream into an SVG, then
 * the transcoder registered for the requested type makes a Drawable or a Bitmap. The decoder is
 * appended to the "legacy_append" bucket, so decoders already there are tried first.
 */
package app.svg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.caverock.androidsvg.SVG
import com.bumptech.glide.module.LibraryGlideModule
import java.io.InputStream

/**
 * Adds transcoder that handles the conversion from [SVG] to
 * [Drawable] and [Bitmap].
 */
class SvgGlideModule : LibraryGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.register(SVG::class.java,
                Drawable::class.java,
                SvgDrawableTranscoder(context))
        registry.register(SVG::class.java,
                Bitmap::class.java,
                SvgBitmapTranscoder())
        registry.append("legacy_append",
                InputStream::class.java,
                SVG::class.java,
                SvgStreamDecoder())
    }
}
