package app.home

typealias RideStore = app.trip.TripState
