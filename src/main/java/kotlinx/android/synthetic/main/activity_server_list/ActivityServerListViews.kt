// The view properties that Kotlin's Android extensions generated for layout activity_server_list.
package kotlinx.android.synthetic.main.activity_server_list

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.velmero.vpn.R

/**
 * Looked up afresh on every access; if the layout lacks this id, the non-null return type makes
 * the read throw.
 */
val Activity.rv_servers: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_servers)

val Activity.ivBack: AppCompatImageView get() = findViewById<AppCompatImageView>(R.id.ivBack)
