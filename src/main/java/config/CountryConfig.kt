package config

/** The app configuration of one country, picked when the user chooses a country at signup. */
class CountryConfig
