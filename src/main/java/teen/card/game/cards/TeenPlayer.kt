package teen.card.game.cards

import app.util.DebugLog

class TeenPlayer(val playerId: Int, var cards: ArrayList<Card>, var bidRank: Int, var score: Int) {
	private val LOG_TAG = "Player"

	private fun pickHighestCard(): Card {
		var max = 0
		var card = cards[0]
		for (c in cards) {
			if (c.getValue() > max) {
				max = c.getValue()
				card = c
			}
		}
		DebugLog.logInfo(LOG_TAG, "first hand picked card = $card")
		return card
	}

	fun dominantSuit(): String {
		var str = cards[0].suit
		var lastStr = cards[0].suit
		var count = 0
		var maxcount = 1
		for (card in cards) {
			if (card.suit.contentEquals(lastStr)) {
				count++
				continue
			} else if (count > maxcount) {
				str = lastStr
				maxcount = count
			}
			lastStr = card.suit
			count = 1
		}
		if (count > maxcount) str = lastStr
		return str
	}

	/**
	 * Returns list of cards whose suit matches the given one.
	 *
	 * @param suit suit to match
	 * @return List of cards of that suit, or an empty list.
	 */
	fun cardsOfSuit(suit: String): List<Card> {
		var start = -1
		var end = -1
		var i = 0
		val e = cards.size - 1
		// Matching cards are assumed adjacent, since the view spans first to last match. An empty
		// hand skips the loop.
		while (e >= 0) {
			if (cards[i].suit == suit) {
				if (start == -1) start = i
				end = Math.max(end, i)
			}
			if (i++ == e) break
		}
		if (start == -1) return emptyList()
		return cards.subList(start, end + 1)
	}

	fun addCard(card: Card) {
		card.playerId = playerId
		cards.add(card)
	}

	// Cards of the given card's suit, starting at the first one valued higher than it if there is one
	fun cardsOfSameSuit(card: Card): List<Card> {
		var start = -1
		var end = -1
		var higherIdx = -1
		var i = 0
		val count = cards.size - 1
		while (count >= 0) {
			if (cards[i].suit == card.suit) {
				if (start == -1) start = i
				if (i > end) end = i
				// Only the first higher card is recorded, so with ascending values the view starts
				// at the cheapest card that beats it.
				if (cards[i].getValue() > card.getValue() && higherIdx == -1) higherIdx = i
			}
			if (i++ == count) break
		}
		if (start == -1) return emptyList()
		start = if (higherIdx != -1) higherIdx else start
		return cards.subList(start, end + 1)
	}

	fun removeCard(card: Card) {
		cards.remove(card)
	}

	/**
	 * Returns cards following the suit of the hand's first card.
	 *
	 * @param hand hand to match
	 * @return cards of that suit, or all cards if there are none.
	 */
	fun cardsMatchingHand(hand: Hand): List<Card> {
		val card = hand.first
		val list = cardsOfSuit(card!!.suit)
		return if (list.isEmpty()) cards else list
	}

	// Returns lowest valued card
	fun lowestCard(): Card {
		var card = cards[0]
		var min = 15

		for (j in cards.indices) {
			if (cards[j].getValue() < min) {
				min = cards[j].getValue()
				card = cards[j]
			}
		}
		return card
	}

	// Sorts by suit and value, then moves cards of Suit.diamond to the front
	fun sortCards() {
		cards.sortWith(compareBy<Card>({ it.suit }, { it.getValue() }))
		val newList = ArrayList<Card>()
		for (c in cards) {
			if (c.suit == Suit.diamond) newList.add(c)
		}
		for (c in cards) {
			if (c.suit != Suit.diamond) newList.add(c)
		}
		// A new list replaces the field, so holders of the old reference keep the plain
		// suit-and-value order.
		cards = newList
	}

	fun chooseCard(hand: Hand): Card {
		// Leading an empty trick plays the highest card held.
		if (hand.first == null && cards.size > 0) {
			return pickHighestCard()
		}
		// Copied so the mark set below leaves the hand's own card unchanged.
		val winningCard = Card.`copy$default`(hand.winningCard()!!, null, 0, 0, null, 15, null)
		val highestTrump = hand.highestTrump()
		if (highestTrump != null && highestTrump.suit != winningCard.suit) {
			// A value of -1 marks the lead as trumped, so no same-suit card beats it and array[0]
			// is played.
			winningCard.setValue(-1)
		}
		val array = cardsOfSameSuit(winningCard)
		val available: Card
		if (array.size > 0) {
			if (winningCard.getValue() != -1 && array.last()
					.getValue() > winningCard.getValue()
			) {
				// With a 14 on top or a single candidate, the top card is played; otherwise the
				// second-highest.
				if (array.last().getValue() == 14 || array.size == 1) {
					available = array.last()
				} else if (array.size >= 2) {
					available = array[array.size - 1 - 1]
				} else {
					available = array[0]
				}
			} else {
				available = array[0]
			}
		} else {
			// Cannot follow suit: with no trump played yet, play the first trump held, else the
			// lowest card.
			if (highestTrump == null) {
				val trumpArray = cardsOfSuit(hand.trump)
				available = if (trumpArray.size > 0) {
					trumpArray[0]
				} else {
					lowestCard()
				}
			} else {
				// A trump is already played: play the first trump above it, or the first trump
				// held, else the lowest card.
				val trumpArray = cardsOfSameSuit(highestTrump)
				available = if (trumpArray.size > 0) {
					trumpArray[0]
				} else {
					lowestCard()
				}
			}
		}
		DebugLog.logInfo(LOG_TAG, "Selected card = $available")
		return available
	}
}
