/*
 * Shows each field of the environment that OPEnvironmentSwitcher reports as current, one per text
 * view, all behind the same label.
 */
package com.ixlalor.environment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

class EnvironmentDetailActivity : Activity() {

	companion object {
		fun start(context: Context) {
			context.startActivity(Intent(context, EnvironmentDetailActivity::class.java))
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.environment_detail_activity)

		val envName = findViewById<TextView>(R.id.env_name)!!
		val url1 = findViewById<TextView>(R.id.env_url1)!!
		val url2 = findViewById<TextView>(R.id.env_url2)!!
		val clientId = findViewById<TextView>(R.id.client_id)!!
		val clientSec = findViewById<TextView>(R.id.client_sec)!!
		val privateKey = findViewById<TextView>(R.id.private_code)!!

		// The result may be null; the safe calls then make every line read as the label followed
		// by the text null, because Kotlin string templates print a null value as "null".
		val environmentBean = OPEnvironmentSwitcher.getCurrentEnvironment(this);

		envName.text = "当前环境：${environmentBean?.name}"
		url1.text = "当前环境：${environmentBean?.url}"
		url2.text = "当前环境：${environmentBean?.secondUrl}"
		clientId.text = "当前环境：${environmentBean?.clientId}"
		clientSec.text = "当前环境：${environmentBean?.clientSec}"
		privateKey.text = "当前环境：${environmentBean?.alitaPrivateCode}"


	}
}
