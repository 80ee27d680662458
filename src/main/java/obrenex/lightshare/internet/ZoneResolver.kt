/*
 * Guesses the device's country as a two-letter code by combining the result of getCountryCode with
 * the system's default timezone. A built-in text table lists each country with its primary zones
 * and, after a bar, its alias zone ids. The table is parsed lazily into two maps: one from any
 * listed zone id to its country, and one from each country to its primary zones. detectCountryCode
 * looks up the current zone, and it prefers the supplied code over the zone's country only when
 * one of that code's primary zones has the same offset and next transition as the device zone at
 * this moment.
 */
package obrenex.lightshare.internet

import java.time.Instant
import java.time.ZoneId
import obrenex.lightshare.server.getCountryCode

/**
 * The only state is the two lazily built maps, so repeated detections reuse them; parseTable runs
 * once for each map, so the table text is parsed twice in total.
 */
object ZoneResolver {

  /**
   * Returns a best-effort ISO3166-1 alpha2 country code.
   *
   * Prefers `getCountryCode()` when it is (a) a well-formed 2-letter code and
   * (b) a country with a primary zone whose rules match the device's current
   * timezone. Otherwise falls back to the zone-derived guess.
   */
  fun detectCountryCode(): String? {
    // The default zone is read on every call, so a zone change between calls is picked up; only
    // the table-derived maps are cached.
    val zone = ZoneId.systemDefault()
    // One instant is shared by every rule comparison, so all candidate zones are checked against
    // the same moment.
    val at = Instant.now()
    // Upper-cases the code and drops anything that is not exactly two letters A to Z; for example
    // "us" becomes "US", while "USA" or "U1" becomes null.
    val sim = getCountryCode()?.uppercase()?.takeIf { it.length == 2 && it.all { ch -> ch in 'A'..'Z' } }
    // This is an exact id lookup, so an id absent from the table, such as "UTC", yields null.
    val fromZone = zoneToCountry[zone.id]
    // When the code is null or already agrees with the zone's country, there is nothing to
    // reconcile and the final return gives that same answer.
    if (sim != null && sim != fromZone) {
      // A well-formed code missing from the table has no zones, so plausible is false. Example:
      // the device is in Europe/Berlin and the code is "AT"; Europe/Vienna shares Berlin's offset
      // and transitions, so "AT" is returned even though the zone maps to "DE".
      val plausible = (countryToZones[sim] ?: emptyList())
        .any { code -> matchesZoneRules(code, zone, at) }
      // Only primary zones are tried as candidates; alias ids after the bar never make a code
      // plausible.
      if (plausible) return sim
    }
    // Falls back to the zone's country. If the zone is not in the table, the validated code is
    // returned without any rule check, and null results only when both are missing. For example,
    // zone "UTC" with "FR" gives "FR", while America/Chicago with "FR" gives "US".
    return fromZone ?: sim
  }

  /** True if `zoneId` has the same offset and next transition as `zone` at `at`. */
  private fun matchesZoneRules(zoneId: String, zone: ZoneId, at: Instant): Boolean {
    // ZoneId.of throws for ids the runtime's zone data does not know; such a candidate counts as
    // not matching instead of aborting detection.
    val candidateRules = runCatching { ZoneId.of(zoneId).rules }.getOrNull() ?: return false
    val deviceRules = zone.rules
    // Offset alone is not enough, because zones with equal offsets can follow different
    // daylight-saving schedules. America/Phoenix and America/Denver both sit at -07:00 in winter,
    // but Denver has an upcoming transition while Phoenix's nextTransition is null, so they do not
    // match. Two zones that both have no future transitions and the same offset compare equal.
    return candidateRules.getOffset(at) == deviceRules.getOffset(at) &&
      candidateRules.nextTransition(at) == deviceRules.nextTransition(at)
  }

  /** Maps every zone id in the table, primary or alias, to its country. */
  private val zoneToCountry: Map<String, String> by lazy {
    // Built mutably, then exposed through the read-only Map type.
    val map = mutableMapOf<String, String>()
    // The key is the first two characters of each line, and rest holds everything after the
    // separating space, aliases included.
    for ((country, rest) in parseTable()) {
      // Turning the bar into a space splits primary zones and aliases together; the extra spaces
      // this leaves produce empty tokens. For example, "A | B" becomes "A", "", "", "B".
      for (z in rest.replace("|", " ").split(" ")) {
        // Empty tokens are skipped. A zone id listed under two countries would end up mapped to
        // whichever line comes later.
        if (z.isNotEmpty()) map[z] = country
      }
    }
    map
  }

  /** Maps each country to its primary zones, the ones listed before `|`. */
  private val countryToZones: Map<String, List<String>> by lazy {
    // Country to primary zones, used only to test whether a supplied code fits the device zone.
    val map = mutableMapOf<String, List<String>>()
    for ((country, rest) in parseTable()) {
      // substringBefore keeps the whole rest when there is no bar. For example, "GB Europe/London
      // | Europe/Belfast GB GB-Eire" gives [Europe/London], and the empty token left by the space
      // before the bar is filtered out. A repeated country line would replace the earlier list.
      map[country] = rest.substringBefore('|').split(' ').filter { it.isNotEmpty() }
    }
    // Returned as the read-only Map type.
    map
  }

  /**
   * The length check drops blank lines, such as the empty ones the raw string opens and closes
   * with, along with any line too short to hold a code, a space and at least one zone character.
   */
  private fun parseTable(): List<Pair<String, String>> =
    zoneTable.lineSequence()
      .filter { it.length > 3 }
      .map { line ->
        val country = line.substring(0, 2)
        // Assumes exactly two code characters followed by one separator; a line laid out
        // differently would yield a wrong key rather than an error.
        country to line.substring(3)
      }.toList()

  // Each line: `<2-letter country> <zone> [<zone> ...] [| <alias> ...]`.
  private const val zoneTable = """
AD Europe/Andorra
AE Asia/Dubai
AF Asia/Kabul
AG America/Antigua
AI America/Anguilla
AL Europe/Tirane
AM Asia/Yerevan
AO Africa/Luanda
AQ Antarctica/Casey Antarctica/Davis Antarctica/DumontDUrville Antarctica/Mawson Antarctica/McMurdo Antarctica/Palmer Antarctica/Rothera Antarctica/Syowa Antarctica/Troll Antarctica/Vostok | Antarctica/South_Pole
AR America/Argentina/Buenos_Aires America/Argentina/Catamarca America/Argentina/Cordoba America/Argentina/Jujuy America/Argentina/La_Rioja America/Argentina/Mendoza America/Argentina/Rio_Gallegos America/Argentina/Salta America/Argentina/San_Juan America/Argentina/San_Luis America/Argentina/Tucuman America/Argentina/Ushuaia | America/Argentina/ComodRivadavia America/Buenos_Aires America/Catamarca America/Cordoba America/Jujuy America/Mendoza America/Rosario
AS Pacific/Pago_Pago | Pacific/Samoa US/Samoa
AT Europe/Vienna
AU Antarctica/Macquarie Australia/Adelaide Australia/Brisbane Australia/Broken_Hill Australia/Darwin Australia/Eucla Australia/Hobart Australia/Lindeman Australia/Lord_Howe Australia/Melbourne Australia/Perth Australia/Sydney | Australia/ACT Australia/Canberra Australia/Currie Australia/LHI Australia/NSW Australia/North Australia/Queensland Australia/South Australia/Tasmania Australia/Victoria Australia/West Australia/Yancowinna
AW America/Aruba
AX Europe/Mariehamn
AZ Asia/Baku
BA Europe/Sarajevo
BB America/Barbados
BD Asia/Dhaka | Asia/Dacca
BE Europe/Brussels | CET MET
BF Africa/Ouagadougou
BG Europe/Sofia
BH Asia/Bahrain
BI Africa/Bujumbura
BJ Africa/Porto-Novo
BL America/St_Barthelemy
BM Atlantic/Bermuda
BN Asia/Brunei
BO America/La_Paz
BQ America/Kralendijk
BR America/Araguaina America/Bahia America/Belem America/Boa_Vista America/Campo_Grande America/Cuiaba America/Eirunepe America/Fortaleza America/Maceio America/Manaus America/Noronha America/Porto_Velho America/Recife America/Rio_Branco America/Santarem America/Sao_Paulo | America/Porto_Acre Brazil/Acre Brazil/DeNoronha Brazil/East Brazil/West
BS America/Nassau
BT Asia/Thimphu | Asia/Thimbu
BW Africa/Gaborone
BY Europe/Minsk
BZ America/Belize
CA America/Atikokan America/Blanc-Sablon America/Cambridge_Bay America/Creston America/Dawson America/Dawson_Creek America/Edmonton America/Fort_Nelson America/Glace_Bay America/Goose_Bay America/Halifax America/Inuvik America/Iqaluit America/Moncton America/Rankin_Inlet America/Regina America/Resolute America/St_Johns America/Swift_Current America/Toronto America/Vancouver America/Whitehorse America/Winnipeg | America/Montreal America/Nipigon America/Pangnirtung America/Rainy_River America/Thunder_Bay America/Yellowknife Canada/Atlantic Canada/Central Canada/Eastern Canada/Mountain Canada/Newfoundland Canada/Pacific Canada/Saskatchewan Canada/Yukon
CC Indian/Cocos
CD Africa/Kinshasa Africa/Lubumbashi
CF Africa/Bangui
CG Africa/Brazzaville
CH Europe/Zurich
CI Africa/Abidjan | Africa/Timbuktu Iceland
CK Pacific/Rarotonga
CL America/Coyhaique America/Punta_Arenas America/Santiago Pacific/Easter | Chile/Continental Chile/EasterIsland
CM Africa/Douala
CN Asia/Shanghai Asia/Urumqi | Asia/Chongqing Asia/Chungking Asia/Harbin Asia/Kashgar PRC
CO America/Bogota
CR America/Costa_Rica
CU America/Havana | Cuba
CV Atlantic/Cape_Verde
CW America/Curacao
CX Indian/Christmas
CY Asia/Famagusta Asia/Nicosia | Europe/Nicosia
CZ Europe/Prague
DE Europe/Berlin Europe/Busingen
DJ Africa/Djibouti
DK Europe/Copenhagen
DM America/Dominica
DO America/Santo_Domingo
DZ Africa/Algiers
EC America/Guayaquil Pacific/Galapagos
EE Europe/Tallinn
EG Africa/Cairo | Egypt
EH Africa/El_Aaiun
ER Africa/Asmara
ES Africa/Ceuta Atlantic/Canary Europe/Madrid
ET Africa/Addis_Ababa
FI Europe/Helsinki
FJ Pacific/Fiji
FK Atlantic/Stanley
FM Pacific/Chuuk Pacific/Kosrae Pacific/Pohnpei
FO Atlantic/Faroe | Atlantic/Faeroe
FR Europe/Paris
GA Africa/Libreville
GB Europe/London | Europe/Belfast GB GB-Eire
GD America/Grenada
GE Asia/Tbilisi
GF America/Cayenne
GG Europe/Guernsey
GH Africa/Accra
GI Europe/Gibraltar
GL America/Danmarkshavn America/Nuuk America/Scoresbysund America/Thule | America/Godthab
GM Africa/Banjul
GN Africa/Conakry
GP America/Guadeloupe
GQ Africa/Malabo
GR Europe/Athens | EET
GS Atlantic/South_Georgia
GT America/Guatemala
GU Pacific/Guam
GW Africa/Bissau
GY America/Guyana
HK Asia/Hong_Kong | Hongkong
HN America/Tegucigalpa
HR Europe/Zagreb
HT America/Port-au-Prince
HU Europe/Budapest
ID Asia/Jakarta Asia/Jayapura Asia/Makassar Asia/Pontianak | Asia/Ujung_Pandang
IE Europe/Dublin | Eire
IL Asia/Jerusalem | Asia/Tel_Aviv Israel
IM Europe/Isle_of_Man
IN Asia/Kolkata | Asia/Calcutta
IO Indian/Chagos
IQ Asia/Baghdad
IR Asia/Tehran | Iran
IS Atlantic/Reykjavik
IT Europe/Rome
JE Europe/Jersey
JM America/Jamaica | Jamaica
JO Asia/Amman
JP Asia/Tokyo | Japan
KE Africa/Nairobi | Africa/Asmera
KG Asia/Bishkek
KH Asia/Phnom_Penh
KI Pacific/Kanton Pacific/Kiritimati Pacific/Tarawa | Pacific/Enderbury
KM Indian/Comoro
KN America/St_Kitts
KP Asia/Pyongyang
KR Asia/Seoul | ROK
KW Asia/Kuwait
KY America/Cayman
KZ Asia/Almaty Asia/Aqtau Asia/Aqtobe Asia/Atyrau Asia/Oral Asia/Qostanay Asia/Qyzylorda
LA Asia/Vientiane
LB Asia/Beirut
LC America/St_Lucia
LI Europe/Vaduz
LK Asia/Colombo
LR Africa/Monrovia
LS Africa/Maseru
LT Europe/Vilnius
LU Europe/Luxembourg
LV Europe/Riga
LY Africa/Tripoli | Libya
MA Africa/Casablanca
MC Europe/Monaco
MD Europe/Chisinau | Europe/Tiraspol
ME Europe/Podgorica
MF America/Marigot
MG Indian/Antananarivo
MH Pacific/Kwajalein Pacific/Majuro | Kwajalein
MK Europe/Skopje
ML Africa/Bamako
MM Asia/Yangon | Asia/Rangoon
MN Asia/Hovd Asia/Ulaanbaatar | Asia/Choibalsan Asia/Ulan_Bator
MO Asia/Macau | Asia/Macao
MP Pacific/Saipan
MQ America/Martinique
MR Africa/Nouakchott
MS America/Montserrat
MT Europe/Malta
MU Indian/Mauritius
MV Indian/Maldives
MW Africa/Blantyre
MX America/Bahia_Banderas America/Cancun America/Chihuahua America/Ciudad_Juarez America/Hermosillo America/Matamoros America/Mazatlan America/Merida America/Mexico_City America/Monterrey America/Ojinaga America/Tijuana | America/Ensenada America/Santa_Isabel Mexico/BajaNorte Mexico/BajaSur Mexico/General
MY Asia/Kuala_Lumpur Asia/Kuching
MZ Africa/Maputo
NA Africa/Windhoek
NC Pacific/Noumea
NE Africa/Niamey
NF Pacific/Norfolk
NG Africa/Lagos
NI America/Managua
NL Europe/Amsterdam
NO Europe/Oslo
NP Asia/Kathmandu | Asia/Katmandu
NR Pacific/Nauru
NU Pacific/Niue
NZ Pacific/Auckland Pacific/Chatham | NZ NZ-CHAT
OM Asia/Muscat
PA America/Panama | America/Coral_Harbour EST
PE America/Lima
PF Pacific/Gambier Pacific/Marquesas Pacific/Tahiti
PG Pacific/Bougainville Pacific/Port_Moresby | Pacific/Truk Pacific/Yap
PH Asia/Manila
PK Asia/Karachi
PL Europe/Warsaw | Poland
PM America/Miquelon
PN Pacific/Pitcairn
PR America/Puerto_Rico
PS Asia/Gaza Asia/Hebron
PT Atlantic/Azores Atlantic/Madeira Europe/Lisbon | Portugal WET
PW Pacific/Palau
PY America/Asuncion
QA Asia/Qatar
RE Indian/Reunion
RO Europe/Bucharest
RS Europe/Belgrade
RU Asia/Anadyr Asia/Barnaul Asia/Chita Asia/Irkutsk Asia/Kamchatka Asia/Khandyga Asia/Krasnoyarsk Asia/Magadan Asia/Novokuznetsk Asia/Novosibirsk Asia/Omsk Asia/Sakhalin Asia/Srednekolymsk Asia/Tomsk Asia/Ust-Nera Asia/Vladivostok Asia/Yakutsk Asia/Yekaterinburg Europe/Astrakhan Europe/Kaliningrad Europe/Kirov Europe/Moscow Europe/Samara Europe/Saratov Europe/Ulyanovsk Europe/Volgograd | W-SU
RW Africa/Kigali
SA Asia/Riyadh
SB Pacific/Guadalcanal | Pacific/Ponape
SC Indian/Mahe
SD Africa/Khartoum
SE Europe/Stockholm
SG Asia/Singapore | Singapore
SH Atlantic/St_Helena
SI Europe/Ljubljana
SJ Arctic/Longyearbyen | Atlantic/Jan_Mayen
SK Europe/Bratislava
SL Africa/Freetown
SM Europe/San_Marino
SN Africa/Dakar
SO Africa/Mogadishu
SR America/Paramaribo
SS Africa/Juba
ST Africa/Sao_Tome
SV America/El_Salvador
SX America/Lower_Princes
SY Asia/Damascus
SZ Africa/Mbabane
TC America/Grand_Turk
TD Africa/Ndjamena
TF Indian/Kerguelen
TG Africa/Lome
TH Asia/Bangkok
TJ Asia/Dushanbe
TK Pacific/Fakaofo
TL Asia/Dili
TM Asia/Ashgabat | Asia/Ashkhabad
TN Africa/Tunis
TO Pacific/Tongatapu
TR Europe/Istanbul | Asia/Istanbul Turkey
TT America/Port_of_Spain
TV Pacific/Funafuti
TW Asia/Taipei | ROC
TZ Africa/Dar_es_Salaam
UA Europe/Kyiv Europe/Simferopol | Europe/Kiev Europe/Uzhgorod Europe/Zaporozhye
UG Africa/Kampala
UM Pacific/Midway Pacific/Wake
US America/Adak America/Anchorage America/Boise America/Chicago America/Denver America/Detroit America/Indiana/Indianapolis America/Indiana/Knox America/Indiana/Marengo America/Indiana/Petersburg America/Indiana/Tell_City America/Indiana/Vevay America/Indiana/Vincennes America/Indiana/Winamac America/Juneau America/Kentucky/Louisville America/Kentucky/Monticello America/Los_Angeles America/Menominee America/Metlakatla America/New_York America/Nome America/North_Dakota/Beulah America/North_Dakota/Center America/North_Dakota/New_Salem America/Phoenix America/Sitka America/Yakutat Pacific/Honolulu | America/Atka America/Fort_Wayne America/Indianapolis America/Knox_IN America/Louisville America/Shiprock HST MST Navajo Pacific/Johnston US/Alaska US/Aleutian US/Arizona US/Central US/East-Indiana US/Eastern US/Hawaii US/Indiana-Starke US/Michigan US/Mountain US/Pacific
UY America/Montevideo
UZ Asia/Samarkand Asia/Tashkent
VA Europe/Vatican
VC America/St_Vincent
VE America/Caracas
VG America/Tortola
VI America/St_Thomas | America/Virgin
VN Asia/Ho_Chi_Minh | Asia/Saigon
VU Pacific/Efate
WF Pacific/Wallis
WS Pacific/Apia
YE Asia/Aden
YT Indian/Mayotte
ZA Africa/Johannesburg
ZM Africa/Lusaka
ZW Africa/Harare
"""
}
