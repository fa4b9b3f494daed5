/*
 * Wraps the generic type List<? extends Card> so the JSON provider can decode card lists.
 */
package teen.card.game.exchange;

import com.google.gson.reflect.TypeToken;

import teen.card.game.cards.Card;

import java.util.List;

final class CardListTypeToken extends TypeToken<List<? extends Card>> {
    CardListTypeToken() {
    }
}
