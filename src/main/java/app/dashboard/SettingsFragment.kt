/*
 * Shows the player's sound, game-length and hand-speed choices and writes every change straight to
 * `GamePrefs`. `initViews` first marks the controls that match the stored values and only then
 * attaches listeners. `onCheckedChanged` maps the checked radio button to a new target score or
 * delay. `onClick` handles the sound checkbox and the done button, which pops the back stack.
 */
package app.dashboard

import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.transition.fragment.CacheFragment
import app.util.DebugLog
import game.settings.GamePrefs
import teen.card.game.R
import teen.card.game.ViewIds

/**
 * Settings screen for sound, game length
 * (target score) and delay between hand plays.
 */

class SettingsFragment : CacheFragment(), View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * These three delay values are both what gets stored as `handSpeed` and the keys used to find
     * which button to check. A stored value that is none of them leaves no speed button checked.
     */
    object HANDSPEED {
        val fastDelay = 500L
        val normalDelay = 1000L
        val slowDelay = 1500L
    }

    private val tag = "SettingsFragment"

    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * Restoring the checked states before attaching the listeners means the restore itself does
     * not trigger `onCheckedChanged` and write preferences back.
     */
    override fun initViews (view: View){

        DebugLog.logInfo(tag, "view managed called")

        // set on click listener for done btn
        requireView().findViewById<TextView>(ViewIds.tv_done).setOnClickListener(this)

        // set sound switch
        if (GamePrefs.companion.sound == 1) requireView().findViewById<CheckBox>(ViewIds.cb_sound).isChecked = true

        // set target score checked
        when (GamePrefs.companion.targetScore) {
            // Only targets of 20, 30 and 40 have a button, so any other stored target leaves the
            // length group unchecked.
            20 -> requireView().findViewById<RadioButton>(ViewIds.rb_twenty).isChecked = true
            30 -> requireView().findViewById<RadioButton>(ViewIds.rb_thirty).isChecked = true
            40 -> requireView().findViewById<RadioButton>(ViewIds.rb_fourty).isChecked = true
        }

        // set hand speed checked
        when (GamePrefs.companion.handSpeed) {
            HANDSPEED.slowDelay -> requireView().findViewById<RadioButton>(ViewIds.rb_slow).isChecked = true
            HANDSPEED.normalDelay -> requireView().findViewById<RadioButton>(ViewIds.rb_normal).isChecked = true
            HANDSPEED.fastDelay -> requireView().findViewById<RadioButton>(ViewIds.rb_fast).isChecked = true
        }

        // set listener for sound switch
        requireView().findViewById<CheckBox>(ViewIds.cb_sound).setOnClickListener(this)

        // set listener for radio groups
        requireView().findViewById<RadioGroup>(ViewIds.rg_game_length).setOnCheckedChangeListener(
            this
        )
        requireView().findViewById<RadioGroup>(ViewIds.rg_game_speed).setOnCheckedChangeListener(
            this
        )
    }

    override fun getLayoutId() = R.layout.fragment_settings

    /**
     * A single listener serves both radio groups. The group is never inspected: each button id
     * maps to exactly one preference, so a change in either group updates only its own setting.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        DebugLog.logInfo(tag, "$checkedId")
        when (checkedId) {
            R.id.rb_fast -> GamePrefs.companion.handSpeed = HANDSPEED.fastDelay
            R.id.rb_fourty -> GamePrefs.companion.targetScore = 40
            R.id.rb_normal -> GamePrefs.companion.handSpeed = HANDSPEED.normalDelay
            R.id.rb_slow -> GamePrefs.companion.handSpeed = HANDSPEED.slowDelay
            R.id.rb_thirty -> GamePrefs.companion.targetScore = 30
            R.id.rb_twenty -> GamePrefs.companion.targetScore = 20
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_done -> cacheManager.popBackStackImmediate()
            // Sound is stored as 1 for on and 0 for off, matching the `== 1` check in `initViews`.
            R.id.cb_sound -> if ((v as CheckBox).isChecked) GamePrefs.companion.sound = 1 else GamePrefs.companion.sound = 0
        }
    }
}
