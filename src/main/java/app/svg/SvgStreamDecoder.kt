package app.svg

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream

/**
 * Decodes an [SVG] from a stream and sets its document size to the
 * requested width and height.
 */
class SvgStreamDecoder : ResourceDecoder<InputStream, SVG> {
    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SVG> {
        try {
            val svg = SVG.getFromInputStream(source)
            val widthPixels: Float = width.toFloat()
            val heightPixels: Float = height.toFloat()
            // Replaces the root element's own size with the requested pixel size, so the
            // transcoders render at the size Glide asked for.
            // Both setters throw IllegalArgumentException("SVG document is empty") for a document
            // with no root.
            svg.setDocumentWidth(widthPixels)
            svg.setDocumentHeight(heightPixels)
            return SimpleResource(svg)
        } catch (ex: SVGParseException) {
            // Parse errors surface as IOException, so Glide treats them as a failed load.
            throw IOException("Cannot load SVG from stream", ex)
        }
    }

    /**
     * Accepts every stream, so any stream reaching this decoder is parsed as SVG.
     */
    override fun handles(source: InputStream, options: Options): Boolean = true
}
