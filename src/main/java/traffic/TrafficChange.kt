package traffic

import models.Duration

// How the remaining travel time changed, and by how much.
data class TrafficChange(val type: TrafficType, val duration: Duration)
