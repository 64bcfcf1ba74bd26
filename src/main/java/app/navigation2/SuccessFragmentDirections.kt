/*
 * Offers one argument-free action from the success screen; its NavDirections carries only the
 * action's resource id.
 */
package app.navigation2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galletor.reprime.R

class SuccessFragmentDirections {
    companion object Factory {
        fun actionSuccessToMyroute(): NavDirections {
            return ActionOnlyNavDirections(R.id.actionSuccessFragment_to_MyrouteFragment)
        }
    }
}
