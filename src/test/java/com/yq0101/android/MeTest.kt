package com.yq0101.android

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.net.Uri
import androidx.fragment.app.Fragment
import app.account.AccountManager
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.yalantis.ucrop.UCrop
import com.yq0101.android.ui.activity.CommonEditActivity
import com.yq0101.android.ui.activity.CustomUCropActivity
import com.yq0101.android.ui.activity.EditBirthdayActivity
import com.yq0101.android.ui.activity.EditGenderActivity
import com.yq0101.android.ui.activity.EditProfileActivity
import com.yq0101.android.ui.activity.MainActivity
import com.yq0101.android.ui.fragment.me.MeFragment
import com.yq0101.host.uploads
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The Me tab's edit profile screen: avatar, nickname, gender, birthday, each saved with the server and shown back. */
class MeTest : MeAreaTest() {

    private fun editProfile(): EditProfileActivity {
        agreePrivacy()
        signIn()
        return open(EditProfileActivity::class.java)
    }

    @Test
    fun meTabShowsTheOwnProfileAndOpensEditing() {
        agreePrivacy()
        signIn()
        val main = open(MainActivity::class.java)
        tap(main.findViewById(R.id.rbTab5), 1500)
        val me = fragments(main.supportFragmentManager).filterIsInstance<MeFragment>().first()
        assertEquals("小元", me.binding.userNickname.text.toString())
        assertEquals(main.getString(R.string.yuanqi_id, "yq10001"), me.binding.yuanqiIdText.text.toString())
        tap(me.binding.btnEdit)
        assertEquals(EditProfileActivity::class.java.name, Shadows.shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun avatarIsPickedCroppedAndUploaded() {
        val edit = editProfile()
        tap(edit.binding.ivCamera)
        tap(shownView(R.id.tv_upload))
        assertEquals(PictureSelectorSupporterActivity::class.java.name, Shadows.shadowOf(edit).nextStartedActivity.component?.className)

        // The gallery (a library screen) hands the picked photo to the app's crop engine, as the selector does.
        val photo = File(edit.cacheDir, "photo.png").also {
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(400, 300, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", it)
        }
        val cropped = File(edit.cacheDir, "photo-crop.jpg")
        val picker = Fragment().also { edit.supportFragmentManager.beginTransaction().add(it, "picker").commitNow() }
        val selector = SelectorProviders.getInstance().selectorConfig
        selector.cropFileEngine.onStartCrop(picker, Uri.fromFile(photo), Uri.fromFile(cropped), arrayListOf(photo.path), UCrop.REQUEST_CROP)
        val crop = follow(edit) as CustomUCropActivity
        tap(crop.binding.btnSave, 1000)
        assertTrue(crop.isFinishing && cropped.length() > 0)

        // The selector hands the crop's file back to the app, which uploads it and saves it as the avatar.
        selector.onResultCallListener.onResult(arrayListOf(LocalMedia().apply {
            path = photo.path; realPath = photo.path; isCut = true; cutPath = cropped.path
        }))
        settle(1500)
        val url = server.uploads.single().third
        assertEquals("avatar", server.uploads.single().second)
        assertEquals(url, serverUser().get("avatar").asString)
        assertEquals(url, AccountManager.getCurrentUser()?.avatar)
        assertEquals(url, edit.viewModel.title)
    }

    @Test
    fun nicknameIsSavedAndShownBack() {
        val edit = editProfile()
        tap(edit.binding.tvNickname)
        val form = follow(edit) as CommonEditActivity
        assertEquals("小元", form.binding.etInput.text.toString())
        form.binding.etInput.setText("元气小新")
        tap(form.binding.btnSave)

        assertTrue(form.isFinishing)
        assertEquals("元气小新", serverUser().get("nickname").asString)
        assertEquals("元气小新", edit.binding.tvNickname.text.toString())
    }

    @Test
    fun emptyNicknameIsRefused() {
        val edit = editProfile()
        tap(edit.binding.tvNickname)
        val form = follow(edit) as CommonEditActivity
        form.binding.etInput.setText("")
        assertFalse(form.binding.btnSave.isEnabled)
        form.binding.etInput.setText("   ")
        tap(form.binding.btnSave)

        val refusal = form.getString(R.string.error_nickname_is_null_tips)
        assertTrue(ShadowToast.getTextOfLatestToast() == refusal || shownTexts().contains(refusal))
        assertFalse(form.isFinishing)
        assertFalse(server.log.contains("me/update"))
        assertEquals("小元", serverUser().get("nickname").asString)
    }

    @Test
    fun genderIsSavedAndShownBack() {
        val edit = editProfile()
        tap(edit.binding.tvGender)
        val form = follow(edit) as EditGenderActivity
        assertFalse(form.binding.btnSave.isEnabled)
        form.binding.clGenderSelection.check(R.id.clFemale)
        form.binding.switchPublic.isChecked = false
        tap(form.binding.btnSave, 1200)

        assertEquals("2", serverUser().get("gender").asString)
        assertFalse(serverUser().getAsJsonObject("setting").get("genderPublic").asBoolean)
        assertTrue(form.isFinishing)
        assertEquals(edit.getString(R.string.female), edit.binding.tvGender.text.toString())
    }

    @Test
    fun birthdayIsSavedAndShownBack() {
        val edit = editProfile()
        tap(edit.binding.tvBirthday)
        val form = follow(edit) as EditBirthdayActivity
        tap(form.binding.clBirthdaySelection)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(1999, 4, 20)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals("1999-05-20", form.binding.tvBirthday.text.toString())
        tap(form.binding.btnSave, 1000)

        assertEquals("1999-05-20", serverUser().get("birthday").asString)
        assertTrue(form.isFinishing)
        assertEquals("1999-05-20", edit.binding.tvBirthday.text.toString())
    }
}
