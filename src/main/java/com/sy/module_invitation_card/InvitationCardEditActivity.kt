package com.sy.module_invitation_card

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.Color
import com.google.gson.GsonBuilder

class InvitationCardEditActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // The Uri adapter must match the one registered in start(), because the card arrives
            // as a JSON string in the intent extra.
            val gson = GsonBuilder().registerTypeAdapter(Uri::class.java, UriJsonAdapter())
                .create();

            val invitationCardData =
                gson.fromJson(
                    intent?.getStringExtra(INVITATION_CARD_DATA),
                    InvitationCardData::class.java
                )
            setContent {
                StatusBarColor(Color.White)
                // The editor closes this activity only through the finish callback.
                InvitationCardEdit(
                    invitationCardData,
                    finish = {
                        finish()
                    }
                )
            }
        } catch (e: Exception) {
            Log.d("TAG", "onCreate: " + e)
            // If parsing fails, no content is set, so the activity stays open and only this toast
            // reports the error.
            Toast.makeText(applicationContext, "模板解析出错", Toast.LENGTH_SHORT).show()
        }

    }

    companion object {

        private const val INVITATION_CARD_DATA = "INVITATION_CARD_DATA"

        @JvmStatic
        fun start(
            context: Context,
            invitationCardData: InvitationCardData,
        ) {
            // Serialized with the same Gson setup that onCreate uses to read it back.
            context.startActivity(
                Intent(context, InvitationCardEditActivity::class.java)
                    .putExtra(
                        INVITATION_CARD_DATA,
                        GsonBuilder().registerTypeAdapter(Uri::class.java, UriJsonAdapter())
                            .create()
                            .toJson(invitationCardData)
                    )
            )
        }
    }

}
