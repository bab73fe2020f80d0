package b5

/** Custom data the receiver attached to the answer of a media request. */
interface j
