/*
 * Models one playing card as a suit string, a numeric value, a drawable id and a nullable owning
 * player id. Suit and drawable id cannot change after construction. Value and player id have
 * setters. All four fields take part in equals and hashCode. The masked constructor and
 * copy$default let callers leave out chosen fields and take them from defaults or from an existing
 * card.
 */
package teen.card.game.cards;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Card {
    private int drawableId;
    private Integer playerId;
    private String suit;
    private int value;

    /**
     * Each set bit of i3 keeps that field from card in place of the passed value: 1 is suit, 2 is
     * value, 4 is drawableId and 8 is playerId. For example, mask 12 copies with the new suit and
     * value but keeps the old drawableId and playerId.
     */
    public static Card copy$default(Card card, String str, int i, int i2, Integer num, int i3, Object obj) {
        if ((i3 & 1) != 0) {
            str = card.suit;
        }
        if ((i3 & 2) != 0) {
            i = card.value;
        }
        if ((i3 & 4) != 0) {
            i2 = card.drawableId;
        }
        if ((i3 & 8) != 0) {
            num = card.playerId;
        }
        return card.copy(str, i, i2, num);
    }

    public final Card copy(String str, int i, int i2, Integer num) {
        Intrinsics.checkParameterIsNotNull(str, "suit");
        return new Card(str, i, i2, num);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Card) {
                Card card = (Card) obj;
                if (Intrinsics.areEqual((Object) this.suit, (Object) card.suit)) {
                    if (this.value == card.value) {
                        // Two cards with the same suit and value are still unequal when their
                        // drawables or owning players differ.
                        if (!(this.drawableId == card.drawableId) || !Intrinsics.areEqual(this.playerId, card.playerId)) {
                            return false;
                        }
                        return true;
                    }
                    return false;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.suit;
        int i = 0;
        // The hash changes whenever setValue or setPlayerId is called, because both fields feed
        // into it.
        int hashCode = ((((str != null ? str.hashCode() : 0) * 31) + this.value) * 31) + this.drawableId;
        Integer num = this.playerId;
        if (num != null) {
            i = num.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "Card(suit=" + this.suit + ", value=" + this.value + ", drawableId=" + this.drawableId + ", playerId=" + this.playerId + ")";
    }

    public final int getDrawableId() {
        return this.drawableId;
    }

    public final Integer getPlayerId() {
        return this.playerId;
    }

    public final String getSuit() {
        return this.suit;
    }

    public final int getValue() {
        return this.value;
    }

    public final void setPlayerId(Integer num) {
        this.playerId = num;
    }

    public final void setValue(int i) {
        this.value = i;
    }

    public Card(String str, int i, int i2, Integer num) {
        Intrinsics.checkParameterIsNotNull(str, "suit");
        this.suit = str;
        this.value = i;
        this.drawableId = i2;
        this.playerId = num;
    }

    public Card(String str, int i, int i2, Integer num, int i3, DefaultConstructorMarker constructorMarker) {
        // Mask bit 4 replaces i2 with 0, and bit 8 replaces num with null. Deck passes 8, so its
        // cards start with a null player id and keep their drawable.
        this(str, i, (i3 & 4) != 0 ? 0 : i2, (i3 & 8) != 0 ? (Integer) null : num);
    }
}
