/*
 * Mirrors a set of layout view ids as named int constants in one place, each taken from the
 * generated R.id field of the same name so that the two never disagree. The class has no behaviour
 * and no state beyond these constants, and looking a view up through either name finds the same
 * view.
 */
package teen.card.game;

/**
 * The view ids the screens look up, each equal to its R.id.
 */
public final class ViewIds {
    /**
     * Each value is read from R.id when this class is initialised, so a rebuild that renumbers
     * resources changes these values too; a literal number here would stop matching the layout.
     */
    public static final int cb_sound = R.id.cb_sound;
    public static final int cl_exchange = R.id.cl_exchange;
    public static final int cl_minus = R.id.cl_minus;
    public static final int horizontal_first_guideline = R.id.horizontal_first_guideline;
    public static final int iv_first_player = R.id.iv_first_player;
    public static final int iv_instructions = R.id.iv_instructions;
    public static final int iv_next = R.id.iv_next;
    public static final int iv_score = R.id.iv_score;
    public static final int iv_second_player = R.id.iv_second_player;
    public static final int iv_third_player = R.id.iv_third_player;
    public static final int iv_trump = R.id.iv_trump;
    public static final int ll_human_score = R.id.ll_human_score;
    public static final int ll_multiplayer = R.id.ll_multiplayer;
    public static final int ll_play_game = R.id.ll_play_game;
    public static final int ll_settings = R.id.ll_settings;
    /**
     * Entries are sorted by name, so related ids such as radio buttons and their groups end up
     * apart; the layout, not this order, decides which buttons sit in which group.
     */
    public static final int rb_fast = R.id.rb_fast;
    public static final int rb_fourty = R.id.rb_fourty;
    public static final int rb_normal = R.id.rb_normal;
    public static final int rb_slow = R.id.rb_slow;
    public static final int rb_thirty = R.id.rb_thirty;
    public static final int rb_twenty = R.id.rb_twenty;
    public static final int rg_game_length = R.id.rg_game_length;
    public static final int rg_game_speed = R.id.rg_game_speed;
    /**
     * rl_cards and rl_main_view are the containers the tests walk child by child: the exchange
     * dialog's cards and the game table's suit buttons.
     */
    public static final int rl_cards = R.id.rl_cards;
    public static final int rl_main_view = R.id.rl_main_view;
    public static final int rv_players_score = R.id.rv_players_score;
    public static final int tv_done = R.id.tv_done;
    public static final int tv_first_player_score = R.id.tv_first_player_score;
    public static final int tv_first_player_total_score = R.id.tv_first_player_total_score;
    public static final int tv_hands_picked = R.id.tv_hands_picked;
    public static final int tv_header = R.id.tv_header;
    public static final int tv_human_player_scored = R.id.tv_human_player_scored;
    public static final int tv_human_player_target = R.id.tv_human_player_target;
    public static final int tv_no_games_yet = R.id.tv_no_games_yet;
    public static final int tv_pick_info = R.id.tv_pick_info;
    public static final int tv_second_player_name = R.id.tv_second_player_name;
    public static final int tv_second_player_score = R.id.tv_second_player_score;
    public static final int tv_second_player_scored = R.id.tv_second_player_scored;
    public static final int tv_second_player_target = R.id.tv_second_player_target;
    public static final int tv_second_player_total_score = R.id.tv_second_player_total_score;
    public static final int tv_third_player_name = R.id.tv_third_player_name;
    public static final int tv_third_player_score = R.id.tv_third_player_score;
    public static final int tv_third_player_scored = R.id.tv_third_player_scored;
    public static final int tv_third_player_target = R.id.tv_third_player_target;
    public static final int tv_third_player_total_score = R.id.tv_third_player_total_score;
    public static final int tv_total_hands = R.id.tv_total_hands;

    /**
     * The private constructor keeps the class from being instantiated; only its static fields are
     * used.
     */
    private ViewIds() {
    }
}
