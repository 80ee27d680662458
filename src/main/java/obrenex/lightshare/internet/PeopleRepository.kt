package obrenex.lightshare.internet

/** Per-account holder the people screens keep while one account stays signed in. */
class PeopleRepository
