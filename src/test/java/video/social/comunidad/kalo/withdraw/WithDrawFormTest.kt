/*
 * Robolectric tests of the withdraw form view, inflated from the withdraw layout. Each test sets a
 * pay type and fills fields by id, then checks validate and the account, contact and id values the
 * form reports. Each rule is shown by a failing value and a passing one: a 9-digit TPAGA id fails
 * where 10 digits pass, and a 17-digit Cuenca id fails where 18 pass.
 */
package video.social.comunidad.kalo.withdraw

import android.view.LayoutInflater
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import video.social.comunidad.kalo.R

/**
 * The account form of the withdraw screen: each pay-out service's rules and the values it sends.
 */
@RunWith(RobolectricTestRunner::class)
class WithDrawFormTest {

    /**
     * Lazy, so the form is inflated on first use in each test, inside an AppCompat activity given
     * AppTheme before inflating.
     */
    private val form: WithDrawInfoView by lazy {
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        LayoutInflater.from(activity).inflate(R.layout.activity_withdraw, null).findViewById(R.id.withdraw_info)
    }

    /**
     * Sets only the given fields, so a later call changes one value and keeps the rest as filled
     * before.
     */
    private fun fill(vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> form.findViewById<EditText>(id).setText(text) }

    @Test
    fun tpagaNeedsAnIdOfTheRightLengthAndAColombianMobile() {
        form.setPayType(WithDrawActivity.PayType.TPAGA)
        fill(R.id.with_draw_id to "123456789", R.id.with_draw_phone to "3001234567", R.id.with_draw_name to "Ana")
        assertFalse(form.validate())
        assertEquals("Please check what you entered.", ShadowToast.getTextOfLatestToast())

        fill(R.id.with_draw_id to "1234567890")
        assertTrue(form.validate())
        // The 10-digit mobile is sent with +57 in front, as both account and contact.
        assertEquals("+573001234567", form.getAccount())
        assertEquals("+573001234567", form.getContact())
        assertEquals("CC", form.getIdType())

        // The id stays valid, so this failure comes from the phone starting with 4 instead of 3.
        fill(R.id.with_draw_phone to "4001234567")
        assertFalse(form.validate())
    }

    @Test
    fun eachServiceChecksItsOwnFields() {
        form.setPayType(WithDrawActivity.PayType.PAYPAL)
        fill(R.id.with_draw_paypal_account to "ana@", R.id.with_draw_paypal_name to "Ana", R.id.with_draw_paypal_connect to "555")
        assertFalse(form.validate())
        assertEquals("Please enter a valid PayPal email.", ShadowToast.getTextOfLatestToast())
        fill(R.id.with_draw_paypal_account to "ana@example.com")
        assertTrue(form.validate())
        assertNull(form.getIdNum())

        // The same form is reused, and only the new type's fields decide validate.
        form.setPayType(WithDrawActivity.PayType.CUENCA)
        fill(R.id.with_draw_cuenca_id to "12345678901234567", R.id.with_draw_cuenca_phone to "5512345678", R.id.with_draw_cuenca_name to "Ana")
        assertFalse(form.validate())
        fill(R.id.with_draw_cuenca_id to "123456789012345678")
        assertTrue(form.validate())
        assertEquals("+525512345678", form.getContact())

        form.setPayType(WithDrawActivity.PayType.DALE)
        // A default Dale id fills the id field and disables it, so none is typed; the contact gets
        // 51 with no plus sign.
        form.setDefaultDaleId("12345678")
        fill(R.id.with_draw_dale_phone to "912345678", R.id.with_draw_dale_name to "Ana")
        assertTrue(form.validate())
        assertFalse(form.findViewById<EditText>(R.id.with_draw_dale_id).isEnabled)
        assertEquals("51912345678", form.getContact())
    }
}
