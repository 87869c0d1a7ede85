package com.pririnex.smartq.chekout

import android.os.Bundle
import android.view.View
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.activities.BaseAppActivity

/**
 * The cafe pass screen: its caller hears result 100 when the user confirms the pass, or nothing
 * when they go back.
 */
class CafePassActivity : BaseAppActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cafe_pass)
        setTitle(R.string.cafe_pass)
        findViewById<View>(R.id.confirmButton)!!.setOnClickListener(CafePassClickListener(this, 0))
        findViewById<View>(R.id.backButton)!!.setOnClickListener(CafePassClickListener(this, 1))
    }
}
