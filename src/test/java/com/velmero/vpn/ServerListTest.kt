package com.velmero.vpn

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.svg.SvgBitmapTranscoder
import app.svg.SvgStreamDecoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import com.velmero.vpn.activity.ServerListActivity
import com.velmero.vpn.utility.Prefs
import de.hdodenhof.circleimageview.CircleImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.IOException

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ServerListTest : AppTest() {
    private lateinit var listIntent: Intent

    private fun openList(main: MainActivity): ServerListActivity {
        main.binding!!.ivAction.performClick()
        listIntent = shadowOf(main).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(ServerListActivity::class.java, listIntent).setup().visible().get()
    }

    private fun row(list: RecyclerView, position: Int): View {
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun city(list: ServerListActivity, country: Int, city: Int) =
        row(row(list.findViewById(R.id.rv_servers), country).findViewById(R.id.rv_sub_servers), city)

    @Test
    fun listShowsEachCountryWithItsFlagAndCities() {
        val list = openList(launchMain())
        val countries = list.findViewById<RecyclerView>(R.id.rv_servers)
        assertEquals(3, countries.adapter!!.itemCount)
        val germany = row(countries, 0)
        assertEquals("Germany", germany.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("Netherlands", row(countries, 1).findViewById<TextView>(R.id.tvName).text.toString())
        val flag = germany.findViewById<CircleImageView>(R.id.flagImage)
        idleUntil { flag.drawable is BitmapDrawable }
        val bitmap = (flag.drawable as BitmapDrawable).bitmap
        assertEquals(Color.parseColor("#D32F2F"), bitmap.getPixel(bitmap.width / 2, bitmap.height / 2))
        val frankfurt = city(list, 0, 0)
        val berlin = city(list, 0, 1)
        assertEquals("Frankfurt", frankfurt.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals(View.GONE, frankfurt.findViewById<View>(R.id.tvActivate).visibility)
        assertEquals(View.VISIBLE, berlin.findViewById<View>(R.id.tvActivate).visibility)
        assertEquals(View.VISIBLE, frankfurt.findViewById<View>(R.id.divider).visibility)
        assertEquals(View.GONE, berlin.findViewById<View>(R.id.divider).visibility)
    }

    @Test
    fun choosingACityReturnsItAndTheMainScreenSelectsIt() {
        val main = launchMain()
        val list = openList(main)
        city(list, 1, 0).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        assertTrue(list.isFinishing)
        shadowOf(main).receiveResult(listIntent, Activity.RESULT_OK, shadowOf(list).resultIntent)
        assertTrue(Prefs.getString("selectedServer", "").contains("nl-ams"))
        idleUntil { text(main, R.id.tvIp) == "Amsterdam/Netherlands" }
        assertTrue(city(openList(main), 1, 0).findViewById<CheckBox>(R.id.checkBox).isChecked)
    }

    @Test
    fun disabledCityOnlyWarns() {
        val list = openList(launchMain())
        city(list, 0, 1).performClick()
        assertEquals("This server is inactive for now", ShadowToast.getTextOfLatestToast())
        assertFalse(list.isFinishing)
        assertNull(shadowOf(list).resultIntent)
    }

    @Test
    fun backOrMissingServersFinishWithoutAResult() {
        val list = openList(launchMain())
        list.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(list.isFinishing)
        assertNull(shadowOf(list).resultIntent)
        assertTrue(Robolectric.buildActivity(ServerListActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun svgDecodesAtTheRequestedOrViewBoxSize() {
        val sized = "<svg xmlns='http://www.w3.org/2000/svg' width='48' height='48'><rect width='48' height='48'/></svg>"
        val decoded = SvgStreamDecoder().decode(sized.byteInputStream(), 30, 20, Options())
        val bitmap = SvgBitmapTranscoder().transcode(decoded, Options()).get()
        assertEquals(30 to 20, bitmap.width to bitmap.height)
        val viewBoxOnly = SVG.getFromString("<svg xmlns='http://www.w3.org/2000/svg' viewBox='0 0 24 12'/>")
        val fromViewBox = SvgBitmapTranscoder().transcode(SimpleResource(viewBoxOnly), Options()).get()
        assertEquals(24 to 12, fromViewBox.width to fromViewBox.height)
        assertThrows(IOException::class.java) { SvgStreamDecoder().decode("not svg".byteInputStream(), 10, 10, Options()) }
    }
}
