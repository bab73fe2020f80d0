package action

import com.yq0101.android.ui.widget.CaptchaDialog

/**
 * Runnable posted on a captcha dialog's root once its views are laid out. Kind 6 connects the
 * puzzle view to the slider button, its hint text and the track it moves along.
 */
class SliderLayoutAction(private val dialog: CaptchaDialog, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            6 -> {
                val binding = dialog.binding
                // With no slider view nothing is connected, and any kind other than 6 does
                // nothing.
                dialog.sliderView?.setSliderComponents(
                    binding.ivSliderButton,
                    binding.tvSliderText,
                    binding.sliderContainer,
                )
            }
        }
    }
}
