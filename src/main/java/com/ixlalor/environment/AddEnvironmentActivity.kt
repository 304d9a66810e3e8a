/*
 * Shows a form for a new environment and, on submit, checks that the name, first gateway URL,
 * client id, client secret and private code are non-blank. Only then does it build an
 * EnvironmentBean and pass it to OPEnvironmentSwitcher.saveEnvironment. Callers open it through
 * startForResult, so they get requestCode 10010 back in onActivityResult.
 */
package com.ixlalor.environment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.ixlalor.environment.bean.EnvironmentBean

class AddEnvironmentActivity : Activity() {
	companion object {
		/**
		 * Callers match this code in onActivityResult to tell that this screen is the one that
		 * returned.
		 */
		val requestCode :Int = 10010

		fun startForResult(context: Activity) {
			ActivityCompat.startActivityForResult(
				context,
				Intent(context, AddEnvironmentActivity::class.java),
				requestCode,
                null
            )
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.environment_add_activity)


		val name = findViewById<EditText>(R.id.name)!!
		val url1Et = findViewById<EditText>(R.id.url1)!!
		val url2Et = findViewById<EditText>(R.id.url2)!!
		val clientIdEt = findViewById<EditText>(R.id.client_id)!!
		val clientSecEt = findViewById<EditText>(R.id.client_sec)!!
		val privateCodeEt = findViewById<EditText>(R.id.private_code)!!
		val submitBt = findViewById<View>(R.id.submit)!!
		submitBt.setOnClickListener {

			var nameFilled = true;
			var url1Filled = true;
			var clientIdFilled = true;
			var clientSecFilled = true;
			var privateCodeFilled = true;

			// All five checks run instead of stopping at the first blank one, so leaving, say,
			// both name and client id empty shows two toasts in a row.
			if (name.text.toString().isBlank()) {
				Toast.makeText(this,"环境名不能为空",Toast.LENGTH_SHORT).show()
				nameFilled = false
			}
			if (url1Et.text.toString().isBlank()) {
				Toast.makeText(this,"gateway url1不能为空",Toast.LENGTH_SHORT).show()
				url1Filled =  false
			}
			if (clientIdEt.text.toString().isBlank()) {
				Toast.makeText(this,"client_id 不能为空",Toast.LENGTH_SHORT).show()
				clientIdFilled =  false
			}
			if (clientSecEt.text.toString().isBlank()) {
				Toast.makeText(this,"client_sec 不能为空",Toast.LENGTH_SHORT).show()
				clientSecFilled =  false
			}
			if (privateCodeEt.text.toString().isBlank()) {
				Toast.makeText(this,"alita private code 不能为空",Toast.LENGTH_SHORT).show()
				privateCodeFilled =  false
			}
			if (nameFilled && url1Filled && clientIdFilled && clientSecFilled && privateCodeFilled ) {
				val envName = name.text.toString()
				val url1 = url1Et.text.toString()
				// The second URL is never checked, so an empty value goes into the bean as is.
				val url2 = url2Et.text.toString()
				val clientId = clientIdEt.text.toString()
				val clientSec = clientSecEt.text.toString()
				val privateCode = privateCodeEt.text.toString()
				// Only form values fill the bean; the slots passed as empty strings and false stay
				// at those fixed values.
				val environmentBean = EnvironmentBean(envName,"",url1,url2,clientId,clientSec,"",privateCode,false,false)
				// The page closes only when saveEnvironment reports success; otherwise the form
				// stays open for another try.
				if(OPEnvironmentSwitcher.saveEnvironment(this,environmentBean)){
					finish()
				}
			}
		}

	}


}
