package app.svg

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Picture
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGAndroidRenderer
import java.util.Stack

/**
 * Renders an SVG into a bitmap whose size comes from the document, falling back to the view box.
 */
class SvgBitmapTranscoder : ResourceTranscoder<SVG, Bitmap> {
    override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<Bitmap> {
        val svg = toTranscode.get()
        // Document size at 96 dpi; a size that is not positive falls back to the view box
        if (svg.rootElement == null) {
            throw IllegalArgumentException("SVG document is empty")
        }
        // A width of 0 or less falls back to the view box width, e.g. left 0 and right 24 give 24.
        val width = svg.a(96.0f).width.toInt().takeIf { it > 0 }
            ?: (svg.documentViewBox.right - svg.documentViewBox.left).toInt()
        if (svg.rootElement == null) {
            throw IllegalArgumentException("SVG document is empty")
        }
        val height = svg.a(96.0f).height.toInt().takeIf { it > 0 }
            ?: (svg.documentViewBox.bottom - svg.documentViewBox.top).toInt()

        // Record the document into a picture of the computed size
        val picture = Picture()
        // The recording size must match the bitmap created below, because the picture is drawn
        // unscaled at the origin.
        val canvas = picture.beginRecording(width, height)
        // The viewport covers the whole recorded area.
        val viewPort = SVG.Box(0.0f, 0.0f, width.toFloat(), height.toFloat())
        val renderer = SVGAndroidRenderer(canvas, 96.0f)
        renderer.b_3 = svg
        val root = svg.rootElement
        if (root == null) {
            SVGAndroidRenderer.Z("Nothing to render. Document is empty.")
        } else {
            val viewBox = root.viewBox
            val preserveAspectRatio = root.preserveAspectRatio
            renderer.c = renderer.h_2()
            renderer.d = Stack()
            renderer.V(renderer.c, SVG.d0.a())
            val state = renderer.c
            state.f = null
            state.h = false
            renderer.d.push(renderer.h_2(state))
            renderer.f = Stack()
            renderer.e = Stack()
            renderer.i(root)
            renderer.S()
            val rootViewPort = SVG.Box(viewPort)
            val rootWidth = root.width
            // The viewport width changes only when the root element declares a width.
            if (rootWidth != null) {
                rootViewPort.width = rootWidth.c(renderer, rootViewPort.width)
            }
            val rootHeight = root.height
            if (rootHeight != null) {
                rootViewPort.height = rootHeight.c(renderer, rootViewPort.height)
            }
            renderer.J(root, rootViewPort, viewBox, preserveAspectRatio)
            renderer.R()
        }
        picture.endRecording()

        val drawable = PictureDrawable(picture)
        // createBitmap throws when width or height is 0 or less. At 4 bytes per pixel, 100x100
        // takes 40,000 bytes.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawPicture(drawable.picture)
        return SimpleResource(bitmap)
    }
}
