/*
 * Builds the two navigation actions this screen can take: one that carries no arguments, and one
 * that puts a message string into its Bundle.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galletor.reprime.R

class MyRouteFragmentDirections private constructor() {
  private data class NavigateToSuccess(
    private val message: String = ""
  ) : NavDirections {
    override fun getActionId(): Int = R.id.navigate_to_success

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("message", this.message)
        return result
      }
  }

  companion object {
    fun navigateToMyroute(): NavDirections = ActionOnlyNavDirections(R.id.navigate_to_Myroute)

    /**
     * This is the only way to get the private data class; the message reaches the destination
     * under the key "message".
     */
    fun navigateToSuccess(message: String): NavDirections =
        MyRouteFragmentDirections.NavigateToSuccess(message)
  }
}
