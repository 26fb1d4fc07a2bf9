package app.svg

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Picture
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.RenderOptions
import com.caverock.androidsvg.SVG

/**
 * Renders an SVG into a bitmap whose size comes from the document, falling back to the view box.
 */
class SvgBitmapTranscoder : ResourceTranscoder<SVG, Bitmap> {
    override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<Bitmap> {
        val svg = toTranscode.get()
        // Document size at 96 dpi; a size that is not positive falls back to the view box
        // For a document with no root, AndroidSVG throws IllegalArgumentException("SVG document is empty").
        svg.renderDPI = 96.0f
        // A width of 0 or less falls back to the view box width, e.g. left 0 and right 24 give 24.
        val width = svg.documentWidth.toInt().takeIf { it > 0 }
            ?: (svg.documentViewBox.right - svg.documentViewBox.left).toInt()
        val height = svg.documentHeight.toInt().takeIf { it > 0 }
            ?: (svg.documentViewBox.bottom - svg.documentViewBox.top).toInt()

        // Record the document into a picture of the computed size
        val picture = Picture()
        // The recording size must match the bitmap created below, because the picture is drawn
        // unscaled at the origin.
        val canvas = picture.beginRecording(width, height)
        // The viewport covers the whole recorded area.
        val viewPort = RenderOptions().viewPort(0.0f, 0.0f, width.toFloat(), height.toFloat())
        svg.renderToCanvas(canvas, viewPort)
        picture.endRecording()

        val drawable = PictureDrawable(picture)
        // createBitmap throws when width or height is 0 or less. At 4 bytes per pixel, 100x100
        // takes 40,000 bytes.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawPicture(drawable.picture)
        return SimpleResource(bitmap)
    }
}
