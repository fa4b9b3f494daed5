/*
 * Holds the suit strings, which are compared with equals; spade is also Hand's default trump.
 */
package teen.card.game.cards

/**
 * The four suit names that cards, hands and the trump are compared by.
 */
object Suit {
    val spade = "spade"
    val club = "club"
    val hearts = "hearts"
    val diamond = "diamond"
}
