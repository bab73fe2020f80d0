package k2

/** A seek request: the [position] in ms to go to and whether playback resumes there ([resume]). */
class e(@JvmField val position: Long, @JvmField val resume: Boolean)
