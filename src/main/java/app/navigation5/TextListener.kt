package app.navigation5

/** Told of each line of text read from the camera. */
interface TextListener {
    fun onTextRecognized(result: String)
}
