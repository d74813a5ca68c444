/*
 * Pairs a label's text placement with an integer rank.
 */
package app.map

class RankedLabel(val rank: Int, val placement: TextPoints)
