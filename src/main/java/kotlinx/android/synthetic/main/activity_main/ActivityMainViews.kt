// The view properties that Kotlin's Android extensions generated for layout activity_main.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import com.airbnb.lottie.LottieAnimationView
import com.velmero.vpn.R

/**
 * Each read calls findViewById again, with no caching; a missing view throws NullPointerException
 * because the declared type is non-null.
 */
val Activity.lottie_start: LottieAnimationView get() = findViewById<LottieAnimationView>(R.id.lottie_start)

val Activity.lottie_flower: LottieAnimationView get() = findViewById<LottieAnimationView>(R.id.lottie_flower)
