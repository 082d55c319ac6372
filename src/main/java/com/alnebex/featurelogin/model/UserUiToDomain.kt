package com.alnebex.featurelogin.model

import android.content.Context
import app.user.data.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import forms.UserUi
import util.Preconditions

/**
 * Convertește modelul UserUi în utilizatorul de domeniu, rezolvând fișierul fotografiei de profil
 * din URI-ul acesteia.
 */
suspend fun UserUi.toDomain(context: Context): User =
    withContext(Dispatchers.IO) {
        // Id is -1L here, not the 0L used for a registration form. Without a photo URI,
        // photoFilePath stays null. Runs on Dispatchers.IO.
        User(
            -1L,
            name,
            surname,
            email,
            gender,
            birthday,
            photoUrl,
            heightCm,
            weightKg,
            imageUri?.let { Preconditions.fileFromUri(context, it) }?.path,
        )
    }
