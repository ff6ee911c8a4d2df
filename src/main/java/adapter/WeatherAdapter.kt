/*
 * Binds a forecast list to data-binding rows, each showing a date and a temperature whose text
 * colour follows the alert level. The language starts as English. Any other value switches to the
 * Bengali path, which converts the weekday and the digits.
 */
package adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import db.Language
import com.minotix.citizen.data.network.api_response.Next
import databinding.WeatherItemBinding
import notifications.AppUtils

class WeatherAdapter(private val weatherList: List<Next>) : RecyclerView.Adapter<WeatherAdapter.WeatherViewHolder>() {

    private var language: String = Language.ENGLISH.name
    /**
     * Unicode degree sign appended after the temperature in both languages.
     */
    private val degreeSymbol = "\u00B0"

    fun getLanguage(): String {
        return language
    }

    /**
     * Null is ignored and the current language stays. Rows already on screen keep their text until
     * rebound, since nothing here notifies the adapter.
     */
    fun setLanguage(language: String?) {
        if (language != null) {
            this.language = language
        }
    }

    inner class WeatherViewHolder(val binding: WeatherItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(weatherInfoResponse: Next) {
            if (getLanguage() == Language.ENGLISH.name) {
                binding.date.text = weatherInfoResponse.date.toString()
                // Example: a temperature of 31 shows as "31" followed by the degree sign.
                binding.temperature.text = "${weatherInfoResponse.temperature}$degreeSymbol"
            } else {
                // bengaliWeekday receives the date's toString form. The degree sign is appended
                // after digit conversion, so it is never passed through toBengaliDigits.
                val date = AppUtils.getInstance().bengaliWeekday(weatherInfoResponse.date.toString())
                val temperature = AppUtils.getInstance().toBengaliDigits(weatherInfoResponse.temperature.toString())+degreeSymbol
                binding.date.text = date
                binding.temperature.text = temperature
            }

            // Alert levels 5, 4 and 3 each get their own colour, and every other value, such as 0
            // or 2, shares a fourth. The colour is set on every bind, so a recycled row never
            // keeps the previous level's colour.
            when (weatherInfoResponse.alert) {
                5 -> {
                    binding.temperature.setTextColor(Color.parseColor("#B22222"))
                }
                4 -> {
                    binding.temperature.setTextColor(Color.parseColor("#FFA500"))
                }
                3 -> {
                    binding.temperature.setTextColor(Color.parseColor("#EEDB00"))
                }
                else -> {
                    binding.temperature.setTextColor(Color.parseColor("#14C244"))
                }
            }
        }
    }

    override fun onBindViewHolder(holder: WeatherViewHolder, position: Int) {
        holder.bind(weatherList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeatherViewHolder {
        val binding = WeatherItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WeatherViewHolder(binding)
    }

    /**
     * The count is the size of the list passed in at construction; this adapter has no method to
     * replace that list.
     */
    override fun getItemCount(): Int {
        return weatherList.size
    }
}
