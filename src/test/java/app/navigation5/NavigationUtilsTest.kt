package app.navigation5

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The arrival clock is formatted for a known time and for one not known yet. */
@RunWith(RobolectricTestRunner::class)
class NavigationUtilsTest {

    @Before
    fun host() = rk.Host.start()

    @Test
    fun arrivalClockWithoutTimeIsFormattedAsNow() {
        assertEquals(NavigationUtils.formatArrivalClock(0), NavigationUtils.formatArrivalClock(null))
    }
}
