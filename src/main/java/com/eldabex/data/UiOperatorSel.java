/*
 * Stores fixed per-country carrier settings for MMS, SMTP-style data access, 3G MMS and 3G email,
 * and hands them out through static getters that return the arrays themselves. The MMS, SMTP and
 * 3G sets each use parallel tables that share one country position: a two-row country-name table,
 * a table of operator display names, a byte table of operator counts, and a parameter table with
 * one string row per operator. A caller picks a language row and a country index c, then an
 * operator index o within row c, and reads fields from the parameter table at [c][o]. All data is
 * static, built when the class loads, and nothing in this class changes it afterwards.
 */
package com.eldabex.data;

/**
 * Every member is static and no constructor is declared, so the class serves only as a holder for
 * lookup tables. The getters return the field references rather than copies, so an element a
 * caller assigns, for example operateNumForCountry()[0] = 5, is seen by every later caller in the
 * same class loader. There are no setters, so the tables never change unless a caller writes into
 * a returned array.
 */
public class UiOperatorSel
{
    private static String[][][] MMS_OperatorMMSParamStr=
            {
                    { { "http://mmsc.monternet.com","cmwap","10.0.0.172","80","",""},{ "http://mmsc.myuni.com.cn","uniwap","10.0.0.172","80","","" },},
                    { {"mms.msg.eng.t-mobile.com/mms/wapenc","wap.voicestream.com","216.155.165.50","8080","",""} , {"http://mmsc.cingular.com","wap.cingular","066.209.11.32","80","wap@cingulargprs.com","CINGULAR1" } },
                    { {"http://139.7.24.1/servlets/mms","event.vodafone.de","139.007.029.017","80","",""} , {"http://mms.t-mobile.de/servlets/mms","mms.t-d1.de","172.28.23.131","8008","t-mobil","mms" } , { "http://mms/eplus","mms.eplus.de","212.23.97.153","8080","mms","eplus"} , { "http://10.81.0.7:8002/","internet","195.182.114.52","8080","",""}},
                    { {"http://mms.vodafone.co.uk/servlets/mms","wap.vodafone.co.uk","212.183.137.012","9201","wap","wap"} , {"http://mmsc.mms.o2.co.uk:8002","wap.o2.co.uk","193.113.200.195","8080","o2wap","password"} , {"http://mmsc.mms.o2.co.uk:8002","payandgo.o2.co.uk","193.113.200.195","8080","payandgo","password"} , {"http://mms.orange.co.uk/","orangemms","192.168.224.010","8080","Orange","Multimedia"} , {"http://mms.um.three.co.uk:10021/mmsc","mms.three.co.uk","217.171.129.2","8799","",""} , { "http://mms.virginmobile.co.uk:8002","goto.virginmobile.uk","193.030.166.001","8080","user",""} , { "http://mms.vodafone.co.uk/servlets/mms","pp.vodafone.co.uk","212.183.137.012","8799","user@vodafone.net","user"} , {"http://mms.bt.com/servlets/mms","btmobile.bt.com","212.183.137.012","8799","bt","bt"} ,{ "mms.asdamobiles.co.uk/servlets/mms","asdamobiles.co.uk","212.183.137.12","9201","wap","wap"} },
                    { {"http://mms.fido.ca","internet.fido.ca","205.151.11.13","8080","fido","fido"} , {"http://mms.gprs.rogers.com","media.com","10.128.1.69","80","media","mda01"} },
                    { {"http://mms/","services.telenor.se","172.030.253.241","8799","",""} , {"http://mmss/","mms.telia.se","193.209.134.132","8080","mms","telia"} , {"http://mmsc.tele2.se","internet.tele2.se","130.244.202.030","8080","",""}},
                    { {"http://mms.mobitel.si/servlets/mms","internet","213.229.249.40","8080","mobitel","internet"} , {"http://mms.mobitel.si/servlets/mms","mms.izimobil","213.229.249.40","8080","izimobil","izimobil"} , {"http://mmc","mms.simobil.si","80.95.224.46","9201","simobil","internet"} , {"http://mmc","mms.simobil.si","80.95.224.46","9201","bob","mms"} , {"http://mms.telemach.net:8002","internet","91.185.221.85","8080","/","/"}},
                    { {"http://mmsc:10021/mmsc","mms","62.169.66.1","8799","",""} , {"http://mms/servlets/mms","vas.vodafone.pt","172.16.19.50","8799","vas","vas"}},
                    { {"http://mms.avea.com.tr/servlets/mms","mms","213.161.151.201","8080","mms","mms"} , {"http://mms.turkcell.com.tr/servlets/mms","mms","212.252.169.217","8080","mms","mms"}},
                    { {"http://192.168.151.3:8002/","mms","192.168.151.2","8080","",""} , {"http://mmsc.sunrise.ch","mms.sunrise.ch","212.35.34.75","8080","mms","mms"} , {"http://mms.natel.ch:8079","event.swisscom.ch","192.168.210.2","8080","",""}},
                    { {"http://mms.amena.com","amenamms","172.22.188.25","8080","MMS","AMENA"} , {"http://mmsc.vodafone.es/servlets/mms","mms.vodafone.net","212.73.32.10","80","wap@wap","wap125"} , {"http://movil.yoigo.es","internet","010.008.000.036","8080","",""} , {"http://mms.movistar.com","mms.movistar.es","10.138.255.5","8080","MOVISTAR@mms","MOVISTAR"}},
                    { {"http://mms","mms","192.168.1.1","8080","mms","mms"} , {"http://imms.orange.sk","mms","213.151.208.145","8799","wap","wap"} , {"http://mms.o2world.sk:8002","o2mms","10.97.1.11","8080","",""}},
                    { {"http://mmsc","mms.mts.ru","192.168.192.192","9201","mms",""} , {"http://mms/","wap.beeline.ru","192.168.94.23","9201","beeline","beeline"}},
                    { {"http://wap.mms.orange.ro:8002","mms","62.217.247.252","8080","",""} , {"http://mmsc1.mms.cosmote.ro:8002","mms","10.252.1.62","8080","mms","mms"} , {"http://multimedia/servlets/mms","mms.vodafone.ro","193.230.161.231","8080","mms","vodafone"}},
                    { {"http://mms.era.pl/servlets/mms","eramms","213.158.194.226","8080","eramms","eramms"} , {"http://mms.orange.pl","mms","192.168.6.104","8080","mms","mms"} , {"http://mms.plusgsm.pl:8002","MMS","212.002.096.016","8080","",""} , {"http://mms.heyah.pl/servlets/mms","heyahmms","213.158.194.057","8080","heyah","heyah"} , {"http://10.10.28.164/mms/wapenc","mms","10.10.25.5","8080","",""}},
                    { {"http://t-mobilemms","mms","10.10.10.11","8080","tmobilemms","tmobilemms"} , { "http://mmsc.mms.vodafone.nl","live.vodafone.com","192.168.251.150","8799","vodafone","vodafone"}},
                    { {"http://mms.tim.it/servlets/mms","mms.tim.it","213.230.130.89","80","",""} , {"http://mms.vodafone.it/servlets/mms","mms.vodafone.it","10.128.224.10","8080","",""} , {"mms.wind.it","mms.wind","212.245.244.100","8080","",""},{ "http://10.216.59.240:10021/mmsc","tre.it","62.13.171.3","8799","","" } },
                    { {"http://mms.mymeteor.ie","mms.mymeteor.ie","10.85.85.85","8799","my","mms"} , {"http://www.vodafone.ie/mms","mms.vodafone.net","10.24.59.200","80","dublin","dublin"} , {"http://mmc1/servlets/mms","tescomobile.liffeytelecom.com","10.1.11.19","8080","",""}},
                    { {"http://mms.westel900.net/servlets/mms","mms-westel","12.51.126.10","8080","",""} , { "http://mms.vodafone.hu/servlets/mms","mms.vodafone.net","80.244.97.2","8080","mms","mms"} },
                    { {"http://195.167.65.220:8002/","mms","10.10.10.20","8080","",""} , { "http://mms.vodafone.gr/","mms.vodafone.net","213.249.19.49","8080","user","pass"}},
                    { {"mms.bouyguestelecom.fr/mms/wapenc","mmsbouygtel.com","62.201.129.226","8080","",""} , { "http://mms.orange.fr/","orange.acte","192.168.10.200","8080","orange","orange"} , { "http://mms1","mmssfr","10.151.0.1","8080","",""} , { "http://mms.free.fr/","mmsfree","","","",""}},
                    { {"http://mmsc.optus.com.au:8002/","mms","61.88.190.10","8070","",""} , {"http://mmsc.telstra.com:8002","telstra.mms","10.1.1.180","80","",""} , { "http://mms.mic1.com.lb","mms.mic1.com.lb","192.168.023.051","9201","mic1","mic1"} , { "pxt.vodafone.net.au/pxtsend","live.vodafone.com","10.202.2.60","8080","",""} , { "http://mmsc.three.net.au:10021/mmsc","3services","10.176.57.25","8799","",""} , { "mms.virginvibe.com.au:8002","VirginMMS","202.139.83.152","8070","",""}},
                    { {"http://mmsc.A1.net","free.A1.net","194.48.124.71","8001","",""} , { "http://mmsc.t-mobile.at/servlets/mms","gprsinternet","10.12.0.2","80","",""}},
                    { {"http://mms.brasiltelecom.com.br/","mms.brt.br","200.96.8.29","8080","brt","brt"} , { "http://mms.claro.com.br","mms.claro.com.br","200.169.126.10","8080","claro","claro"}},
                    { {"http://mmsc1.mms.globul.bg:8002","mms.globul.bg","192.168.87.11","8004","mms",""} , { "http://mmsc/","mms-gprs.mtel.bg","10.150.0.33","8080","mtel","mtel"} , { "http://mms.vivacom.bg","mms.vivacom.bg","192.168.123.123","8080","mms","mms"}},
                    { {"http://mms.vipnet.hr/servlets/mms","mms.vipnet.hr","212.91.99.91","8080","",""} , { "http://mms.t-mobile.hr/servlets/mms","mms.htgprs","010.012.000.004","8080","",""}},
                    { {"http://mms.eurotel.cz:8002","mms","160.218.160.218","8080","",""} , { "http://mms.o2active.cz:8002","mms","160.218.160.218","8080","",""} , { "http://mms/","mms.t-mobile.cz","010.000.000.010","80","mms","mms" } , { "http://mms/","mms","010.011.010.111","80","mms","mms"}},
                    { {"http://mms.sonofon.dk","Sonofon","212.88.64.8","8080","",""} , { "http://192.168.241.114:8002","mms","194.182.251.15","8080","",""} , { "http://mms.telia.dk","www.mms.mtelia.dk","193.209.134.131","8080","",""}},
                    { {"http://mms.amt.aland.fi","mms.amt.aland.fi","194.110.177.70","8080","",""} , { "http://mmsc.dnafinland.fi","mms","10.1.1.2","8080","dna","mms"} , { "http://mms.sonera.net:8002/","wap.sonera.net","195.156.25.33","80","",""} , { "http://mms.elisa.fi/","mms","213.161.41.57","80","",""}},
                    { {"http://pxt.vodafone.net.nz/pxtsend","live.vodafone.com","172.30.38.3","8080","",""}},
                    { {"http://mm/","telia","212.169.66.4","8080","",""} , { "http://mmsc/","mms","10.10.10.11","8080","",""} , { "http://mms.own.no","mms","188.149.250.10","80","",""} , { "http://mmsc.tele2.no","internet.tele2.no","193.12.40.14","8080","",""} , { "http://mms.own.no","mms","188.149.250.10","80","mms",""} , { "http://mm","netcom","212.169.066.004","8080","",""}},
                    { {"http://mms.cmobile.co.za/","mms","196.31.116.242","8080","",""} , { "http://mms.virginmobile.co.za","vmms","196.31.116.242","8080","",""} , { "http://mms.mtn.co.za/mms/watemc","mymtn","196.011.240.241","8080","mtnmms","mtnmms"} , {"mmsc.vodacom4me.co.za","Internet","169.6.128.13","8080","",""}},
                    { {"http://10.7.13.24:8002","Mobinilmms","62.241.155.45","8080","",""} , { "http://mms.vodafone.com.eg/servlets/mms","mms.vodafone.com.eg","163.121.178.2","8080","",""}},
                    { {"http://mms.kyivstar.net","mms.kyivstar.net","010.010.010.010","8080","mms","mms"} , { "http://mmsc:8002/","mms","192.168.010.010","8080","",""} , { "http://mms.life","mms","10.10.10.10","8080","",""} , { "http://mms/","mms.beeline.ua","172.29.18.192","8080","",""} , { "http://mmsc:8002/","mms.umc.ua","192.168.010.010","8080","",""} , { "http://mmsc:8002/","mms","192.168.010.010","8080","",""}},
                    { {"wap.sp.lt","Omnitel","194.176.032.151","8080","Omni","Omni"} , { "http://mms.omnitel.net:8002/","gprs.mms.lt","194.176.32.149","8080","mms","mms"} , { "http://mmsc.tele2.lt","internet.tele2.lt","193.12.40.29","8080","",""} , { "http://mmsc/servlets/mms","mms","192.168.150.2","8080","mms@mms","mms"}},
                    { {"http://10.4.42.21:8002","mmsc","10.4.42.15","8080","",""} , { "http://10.31.53.18/mms/","bsnlmms","10.31.54.2","8080","ppp","ppp123"} , { "http://mms.bplmobile.com:8080","mizone","10.0.0.10","8080","",""} , { "http://100.1.201.171:10021/mmsc","airtelmms.com","100.1.201.172","8080","",""} , { "http://mms1.live.vodafone.in/mms/","portalnmms","10.10.1.100","8080","",""}},
                    { {"http://mmsc.lmt.lv/mmsc","internet.lmt.lv","212.93.97.201","8080","",""} , { "http://mmsc.tele2.lv","mms.tele2.lv","212.93.97.201","8080","wap","wap"} , { "http://mmsc/servlets/mms","mms","192.168.150.2","8080","mms@mms","mms"}},
                    { {"http://www.mtcmobile.com.na/","mms","10.40.10.252","80","mmsc","mmsc"}},
                    { {"http://mms.emt.ee/servlets/mms","mms.emt.ee","217.71.32.82","8080","",""} , { "http://194.204.2.10","mms","194.204.002.006","8000","",""} , { "http://mmsc.tele2.ee","mms.tele2.ee","193.12.040.006","9201","",""}},
                    { {"http://mmsc.proximus.be","event.proximus.be","10.55.14.75","80","",""} , { "http://mmsc.mobistar.be","mms.be","212.65.63.143","8080","",""} , { "http://mmsc.base.be","mms.base.be","217.72.235.1","8080","",""}},
                    { {"http://mmsc.cyta.com.cy","cytamobile","212.31.96.161","8080","cyta",""}},
                    { {"http://wap.digicel.com","wap.digicelcayman.com","172.016.007.012","8080","wapcay","wap04cay"}},
                    { {"http://10.224.228.81","mms.golantelecom.net.il","10.224.228.81","80","",""}}
            };
            /**
             * Country names for the MMS tables, as two rows of 43: row 0 gives the names in
             * Chinese and row 1 gives Latin-script names, some of them in the local language.
             * Because the two rows run in the same order, a UI can switch language by changing
             * only the first index; countryList[0][2] and countryList[1][2] both name Germany. The
             * second index is the country position c used with the MMS name, count and parameter
             * tables.
             */
            private static String[][] countryList ={
                    {"中国","美国","德国","英国","加拿大","瑞典","斯洛文尼亚","葡萄牙","土耳其","瑞士","西班牙","斯洛伐克","俄罗斯","罗马尼亚","波兰","荷兰","意大利","爱尔兰","匈牙利","希腊","法国","澳大利亚","奥地利","巴西","保加利亚","克罗地亚","捷克共和国","丹麦","芬兰","新西兰","挪威","南非","埃及","乌克兰","立陶宛","印度","拉脱维亚","纳米比亚","爱沙尼亚","比利时","塞浦路斯","开曼群岛","以色列"},
                    {"China","United States","Deutschland","United Kingdom","Canada","Sweden","Slovenia","Portugal","Turkey","Schweiz","Spain","Slovakia","Russia","Romania","Poland","Netherlands","Italy","Ireland","Hungary","Greece","France","Australia","Oesterreich","Brazil","Bulgaria","Croatia","Ceska republika","Denmark","Finland","New Zealand","Norway","South Africa","Egypt","Ukraine","Lithuania","India","Latvia","Namibia","Estonia","Belgium","Cyprus","Cayman Islands","Israel"}
            };
                /**
                 * One operator count per MMS country position, 43 entries in all. For example,
                 * entry 3 is 9, and row 3 of g_szMmsOperatorList lists nine display names for the
                 * United Kingdom. The values are Java bytes, so they widen to int when used as
                 * loop bounds or indices. Every shown value lies between 1 and 9, well inside the
                 * byte range.
                 */
                private static byte[] numOfmmsOperator = {2,2,4,9,2,3, 5,2,2,3,4,3,2,3,5,2,4,2,2,2, 4,6,2,2,3,2,4,3,4,1,6,4,2,6, 4,5,3,1,3,3,1,1,1  };
                /**
                 * Operator display names for MMS, one row per country position, 43 rows in all.
                 * Name o in row c is read in step with parameter row [c][o] of the MMS parameter
                 * table. The same display name appears in rows for many countries, so a name alone
                 * does not identify an entry; the country index is needed as well. Names are
                 * stored exactly as written, and the third name in the Sweden row ends with a
                 * space, so matching by name must trim the text or match the stored form exactly.
                 */
                private static String [][] g_szMmsOperatorList={
                        {"China Mobile","China Unicom"},
                        {"T-Mobile","AT&T"},
                        {"Vodafone","T-Mobile","E-Plus","O2"},
                        {"Vodafone","O2","O2 Payandgo","Orange","3","Virgin","Vodafone Prepay","BT Mobile","ASDA Mobile"},
                        {"Fido","Rogers"},
                        {"Telenor","Telia","Tele2 "},
                        {"Mobitel","Izi Mobil","Si Mobil","Bob","Telemach"},
                        {"Optimus","Vodafone"},
                        {"Avea","Turkcell"},
                        {"Orange","Sunrise","Swisscom"},
                        {"Orange","Vodafone","Telstra","Movistar"},
                        {"T-Mobile","Orange","O2"},
                        {"A Mobile","Beeline"},
                        {"Orange","Telekom","Vodafone"},
                        {"ERA","Orange","Plus","Heyah","Play"},
                        {"T-Mobile","Vodafone"},
                        {"TIM","Vodafone","WIND","TRE"},
                        {"Meteor","Vodafone"},
                        {"T-Mobile","Vodafone"},
                        {"T-Cosmote","Vodafone"},
                        {"Bouygues","Orange","SFR","Free"},
                        {"Optus","Telstra","Mic1","Vodafone","Three","Virgin"},
                        {"A1","T-Mobile"},
                        {"Brazil Telecom","Claro"},
                        {"Globul","Mtel","Vivacom"},
                        {"VIPNet","T-mobile HR"},
                        {"Eurotel","O2","T-Mobile","Vodafone"},
                        {"Sonofon","TDC","Telia"},
                        {"Alands","DNA","Sonera","Elisa"},
                        {"Vodafone"},
                        {"Teila N", "Telenor","Onecall","Tele2","NetworkNorway","Chess"},
                        {"Cell C","Virgin","MTN","Vodacom"},
                        {"MobilNil","Vodafone"},
                        {"KiyvStar","MTS","LIFE","Beeline UA","UMC Ukraine","Vodafone-MTS" },
                        {"Omnitel","Omnitel Ezio","Tele2 Pildyk","Bite"},
                        {"Idea","CellOne","BPL","Airtel","VodaFone"},
                        {"Okarte","Zelta zivtina","BITE Latvia"},
                        {"MTC"},
                        {"EMT","ELISA","TELE2"},
                        {"Proximus","Mobistar","Base"},
                        {"Cyta"},
                        {"Digicel"},
                        {"Golan Telecom"}

                };

                // SMTP Part.
                private static  String [][][] smtp_OperateSmtpParamStr =
                        {
                                { { "cmnet","" ,""},{ "uninet","" ,""}},
                                { {"internet2.voicestream.com","","" } , {"wap.cingular","wap@cingulargprs.com","cingular1" }  },
                                { {"web.vodafone.de","vodafone","vodafone" } , {"internet.t-d1.de","td1","gprs"} , {"internet.eplus.de","eplus","gprs" } , {"internet","" ,""}},
                                { {"internet","web" ,"web"} , {"mobile.o2.co.uk","" ,""} , {"general.t-mobile.uk","user","tm" } , { "orangeinternet","" ,""} , { "three.co.uk","guest","guest" } , { "goto.virginmobile.uk","user","" } , { "prepay.tesco-mobile.com","tescowap","password" }  , { "asdamobiles.co.uk","web","web" }},
                                { {"internet.fido.ca","fido","fido" } , {"internet.com","wapuser1 ","wap" } },
                                { {"services.telenor.se","" ,""} , { "online.telia.se","" ,""} , { "isplnk1.swip.net","gprs","internet" } },
                                { {"internet","mobitel","internet" } , {"internet.simobil.si","simobil","internet" }  , {"izimobil","izimobil","izimobil" } , { "internet.bob.si","bob","internet"} , { "internet","" ,""} },
                                { {"internet","" ,""} , {"internet.vodafone.pt","" ,""}},
                                { {"internet","" ,""} , {"internet","" ,""} },
                                { {"internet","" ,""} , {"internet","internet" ,"internet" } , {"gprs.swisscom.ch","" ,""} },
                                { { "internet","CLIENTE","AMENA" } , { "airtelnet.es","vodafone","vodafone" } , {"movistar.es","movistar","movistar" }  , { "orangeworld","orange","orange" }},
                                { {"internet","" ,""} , {"internet","" ,""} , { "o2internet","" ,""}},
                                { {"internet.mts.ru","MTS","MTS" } , {"internet.beeline.ru","beeline","beeline" } },
                                { {"internet","internet","orange" }},
                                { {"erainternet","erainternet","erainternet" } , {"internet","internet","internet" }},
                                { {"internet","" ,""} , { "live.vodafone.com","vodafone","vodafone" }  } ,
                                { {"wap.tim.it","" ,""} , {"web.omnitel.it","" ,""} , { "mms.wind","" ,""} , {"tre.it","" ,""} },
                                { {"data.mymeteor.ie","" ,""} , {"isp.vodafone.ie","vodafone","vodafone" }},
                                { {"net","" ,""} , {"internet.vodafone.net","guest","guest" } , { "internet","Wap","Wap" } },
                                { {"internet","" ,""} , {"internet.vodafone.gr","" ,""}},
                                { {"ebouygtel.com","" ,""} , { "orange.fr","orange","orange" }},
                                { {"internet","" ,""} , {"telstra.internet","" ,""} , {"vfinternet.au","" ,""} , { "3netaccess","a" ,"a"} , { "VirginBroadband","" ,""} },
                                { {"A1.net","gprs@a1plus.at","" } , {"gprsinternet","GPRS","" } },
                                { {"wap.brt.br","brt","brt" } , {"claro.com.br","claro","claro" } },
                                { {"internet.globul.gl","globul","" } , { "inet-gprs.mtel.bg","" ,""} , {"internet.vivatel.bg","vivatel","vivatel" } },
                                { {"gprs0.vipnet.hr","38591","38591" }  },
                                { {"internet","" ,""} , {"internet","" ,""} , { "internet.t-mobile.cz","gprs","gprs"} , { "internet","" ,""}},
                                { {"internet","guest","guest" } , {"www.internet.mtelia.dk","guest","guest" }},
                                { {"internet","rlnet","internet" } , { "internet","" ,""} , { "internet","" ,""} , { "internet","rlnet","internet"}},
                                { {"www.vodafone.net.nz","" ,""}},
                                { {"internet.netcom.no","" ,""} , { "Telenor","" ,""} , {"internet.tele2.no","" ,""} , {"internet","" ,""}},
                                { {"internet","" ,""} , { "internet","" ,""}  , {"internet","" ,""} },
                                { {"mobinilweb","" ,""} , {"internet.vodafone.net","internet","internet" }},
                                { {"www.kyivstar.net","" ,""} , {"internet","" ,""} , {"internet","" ,""} , { "internet.beeline.ua","" ,""} , {"internet","" ,""} },
                                { {"gprs.omnitel.net","guest","guest" } , { "banga","guest","guest" }},
                                { {"internet","" ,""} , { "bplgprs.com","bplmobile","" } , {"airtelgprs.com","" ,""} , {"www","" ,""} },
                                { {"internet.lmt.lv","" ,""}},
                                { {"ppsinternet","ppsuser","ppsuser" }},
                                { {"internet.emt.ee","gprsmail.emt.ee","" } , { "internet","smtp.elisa.ee","" }  , { "internet.tele2.ee","smtp.tele2.ee","" }},
                                { { "internet.proximus.be","guest","guest" }  , { "internet.be","mobistar","mobistar" }  , { "gprs.base.be","base","base" }},
                                { {"cytamobile","user","pass"}},
                                { {"internet.golantelecom.net.il","" ,""}}
                        };
                /**
                 * Operator display names for the SMTP-style set, 42 rows in all, which is one
                 * fewer than the MMS name table. These rows are read against countryListForSmtp,
                 * not countryList. Both country tables agree up to index 40 (Cyprus), but index 41
                 * means the Cayman Islands in the MMS tables and Israel in the SMTP tables. A
                 * country index taken from the MMS country list must therefore be mapped again
                 * before it is used here. Several rows are shorter than their MMS counterparts;
                 * the Romania row at index 13 holds one name against three for MMS.
                 */
                private static String [][] g_szSmtpOperatorList={
                        {"China Mobile","China Unicom"},
                        {"T-Mobile","AT&T"},
                        {"Vodafone","T-Mobile","E-Plus","O2"},
                        {"Vodafone","O2","T-Mobile","Orange","3","Virgin","Tesco Mobile","ASDA Mobile"},
                        {"Fido","Rogers"},
                        {"Telenor","Telia","Tele2"},
                        {"Mobitel","Simobil","izimobil","Bob","Telemach" },
                        {"Optimus","Vodafone" },
                        {"Avea","Turkcell" },
                        {"Orange","Sunrise","Swisscom"},
                        {"Amena","Vodafone","Telefonica","Orange"},
                        {"T-Mobile","Orange","O2"},
                        {"MTS","Beeline"},
                        {"Orange"},
                        {"ERA","Orange" },
                        {"T-Mobile","Vodafone"},
                        {"TIM","Vodafone","WIND","TRE"},
                        {"Meteor","Vodafone"},
                        {"Pannon (contract)","Vodafone","T-Mobile" },
                        {"T-Cosmote","Vodafone" },
                        {"Bouygues","Orange"},
                        {"Optus","Telstra","Vodafone","Three","Virgin" },
                        {"A1","T-Mobile"},
                        {"Brazil Telecom","Claro"},
                        {"Globul","Mtel","Vivacom"},
                        {"VIPNet" },
                        {"Eurotel","O2","T-Mobile","Vodafone" },
                        {"TDC","Telia" },
                        {"Radiolinja","DNA","Sonera","Elisa"},
                        {"Vodafone" },
                        {"Teila N","Telenor","Tele2","NetworkNorway" },
                        {"Cell C","Vodacom","MTN" },
                        {"MobilNil","Vodafone"},
                        {"KiyvStar","MTS","LIFE","Beeline UA","Vodafone-MTS" },
                        {"Omnitel","Bite" },
                        {"Idea","BPL","Airtel","VodaFone"},
                        {"LMT"},
                        {"MTC"},
                        {"EMT","ELISA","TELE2" },
                        {"Proximus","Mobistar","Base"},
                        {"Cyta"},
                        {"Golan Telecom"}
                };
                /**
                 * Country names for the SMTP-style set, as two rows of 42, with Chinese in row 0
                 * and Latin-script names in row 1, the same layout as countryList. It matches
                 * countryList entry for entry up to Cyprus at index 40, then ends with Israel at
                 * index 41, without the Cayman Islands entry that the MMS list places there. An
                 * index chosen from this table selects the row in g_szSmtpOperatorList,
                 * numOfSmtpOperator and the SMTP parameter table.
                 */
                private static String[][] countryListForSmtp={
                        {"中国","美国","德国","英国","加拿大","瑞典","斯洛文尼亚","葡萄牙","土耳其","瑞士","西班牙","斯洛伐克","俄罗斯","罗马尼亚","波兰","荷兰","意大利","爱尔兰","匈牙利","希腊","法国","澳大利亚","奥地利","巴西","保加利亚","克罗地亚","捷克共和国","丹麦","芬兰","新西兰","挪威","南非","埃及","乌克兰","立陶宛","印度","拉脱维亚","纳米比亚","爱沙尼亚","比利时","塞浦路斯","以色列"},
                        {"China","United States","Deutschland","United Kingdom","Canada","Sweden","Slovenia","Portugal","Turkey","Schweiz","Spain","Slovakia","Russia","Romania","Poland","Netherlands","Italy","Ireland","Hungary","Greece","France","Australia","Oesterreich","Brazil","Bulgaria","Croatia","Ceska republika","Denmark","Finland","New Zealand","Norway","South Africa","Egypt","Ukraine","Lithuania","India","Latvia","Namibia","Estonia","Belgium","Cyprus","Israel"}
                };
                /**
                 * One operator count per SMTP country position, 42 entries, the same length as
                 * each row of countryListForSmtp. For example, entry 3 is 8, the United Kingdom
                 * row has eight names and eight parameter rows, and entry 13 is 1 for Romania,
                 * whose name and parameter rows each hold one item. The values widen from byte to
                 * int wherever they serve as loop bounds.
                 */
                private static  byte[] numOfSmtpOperator={
                        2,2,4,8,2,3,5,2,2,3,4,3,2,1,2,2,4,2,3,2,2,5,2,2,3,1,4,2,4,1,4,3,2,5,2,4,1,1,3,3,1,1
                };

                //3G Part.
                private static String[][][]        g_szOperator3GParam={
                        {{ "http://mmsc.myuni.com.cn","uniwap","10.0.0.172","80","","" },{"http://mmsc.monternet.com","cmwap","10.0.0.172","80","","" },{ "http://mmsc.vnet.mobi","cmwap","10.0.0.200","80","","" }},
                        {{"mms.msg.eng.t-mobile.com/mms/wapenc","wap.voicestream.com","216.155.165.50","8080","","" } ,{ "http://mmsc.cingular.com","wap.cingular","66.209.11.32","80","wap@cingulargprs.com","CINGULAR1" } },
                        {{"http://139.7.24.1/servlets/mms","event.vodafone.de","139.007.029.017","80","","" } ,{ "http://mms.t-mobile.de/servlets/mms","mms.t-d1.de","172.28.23.131","8008","t-mobil","mms" } ,{ "http://mms/eplus","mms.eplus.de","212.23.97.153","8080","mms","eplus" } ,{ "http://10.81.0.7:8002/","internet","195.182.114.52","8080","","" }},
                        {{"http://mms.vodafone.co.uk/servlets/mms","wap.vodafone.co.uk","212.183.137.012","9201","wap","wap" } ,{ "http://mmsc.mms.o2.co.uk:8002","payandgo.o2.co.uk","193.113.200.195","8080","payandgo","password" } ,{ "http://mms.orange.co.uk/","orangemms","192.168.224.010","8080","Orange","Multimedia" } ,{ "http://mms.um.three.co.uk:10021/mmsc","mms.three.co.uk","217.171.129.2","8799","","" } ,{ "http://mms.virginmobile.co.uk:8002","goto.virginmobile.uk","193.030.166.001","8080","user","" } ,{ "http://mms.vodafone.co.uk/servlets/mms","pp.vodafone.co.uk","212.183.137.012","8799","user@vodafone.net","user" } ,{ "mms.asdamobiles.co.uk/servlets/mms","asdamobiles.co.uk","212.183.137.12","9201","wap","wap" }},
                        {{"http://mms.fido.ca","internet.fido.ca","205.151.11.13","8080","fido","fido" } ,{ "http://mms.gprs.rogers.com","media.com","10.128.1.69","80","media","mda01" } ,{ "http://aliasredirect.net/proxy/mmsc","sp.telus.com","74.49.0.18","80","","" }},
                        {{"http://mms/","services.telenor.se","172.030.253.241","8799","","" } ,{ "http://mmss/","mms.telia.se","193.209.134.132","8080","mms","telia" } ,{ "http://mmsc.tele2.se","internet.tele2.se","130.244.202.030","8080","","" }},
                        {{"http://mms.mobitel.si/servlets/mms","mms.mobitel.si","213.229.249.40","8080","mobitel","internet" } ,{ "http://mms.mobitel.si/servlets/mms","mms.izimobil","213.229.249.40","8080","izimobil","izimobil" } ,{ "http://mmc","mms.simobil.si","80.95.224.46","9201","simobil","internet" } ,{ "http://mmc","mms.simobil.si","80.95.224.46","9201","bob","mms" } ,{ "http://mms.telemach.net:8002","internet","91.185.221.85","8080","/","/" }},
                        {{"http://mmsc:10021/mmsc","mms","62.169.66.1","8799","","" } ,{ "http://mms/servlets/mms","vas.vodafone.pt","172.16.19.50","8799","vas","vas" }},
                        {{"http://mms.avea.com.tr/servlets/mms","mms","213.161.151.201","8080","mms","mms" } ,{ "http://mms.turkcell.com.tr/servlets/mms","mms","212.252.169.217","8080","mms","mms" }},
                        {{"http://192.168.151.3:8002/","mms","192.168.151.2","8080","","" } ,{ "http://mmsc.sunrise.ch","mms.sunrise.ch","212.35.34.75","8080","mms","mms" } ,{ "http://mms.natel.ch:8079","event.swisscom.ch","192.168.210.2","8080","","" }},
                        {{"http://mms.amena.com","amenamms","172.22.188.25","8080","MMS","AMENA" } ,{ "http://mmsc.vodafone.es/servlets/mms","mms.vodafone.net","212.73.32.10","80","wap@wap","wap125" } ,{ "http://movil.yoigo.es","internet","010.008.000.036","8080","","" } ,{ "http://mms.movistar.com","mms.movistar.es","10.138.255.5","8080","MOVISTAR@mms","MOVISTAR" }},
                        {{"http://mms","mms","192.168.1.1","8080","mms","mms" } ,{ "http://imms.orange.sk","mms","213.151.208.145","8799","wap","wap" } ,{ "http://mms.o2world.sk:8002","o2mms","10.97.1.11","8080","","" }},
                        {{"http://mmsc","mms.mts.ru","192.168.192.192","9201","mms","" } ,{ "http://mms/","wap.beeline.ru","192.168.94.23","9201","beeline","beeline" }},
                        {{"http://mmsc1.mms.cosmote.ro:8002","mms","10.252.1.62","8080","mms","mms" } ,{ "http://multimedia/servlets/mms","mms.vodafone.ro","193.230.161.231","8080","mms","vodafone" }},
                        {{"http://mms.era.pl/servlets/mms","eramms","213.158.194.226","8080","eramms","eramms" }},
                        {{"http://t-mobilemms","mms","10.10.10.11","8080","tmobilemms","tmobilemms" } ,{ "http://mmsc.mms.vodafone.nl","live.vodafone.com","192.168.251.150","8799","vodafone","vodafone" }},
                        {{"http://mms.tim.it/servlets/mms","mms.tim.it","213.230.130.89","80","","" } ,{ "http://mms.vodafone.it/servlets/mms","mms.vodafone.it","10.128.224.10","8080","","" }},
                        {{"http://mms.mymeteor.ie","mms.mymeteor.ie","10.85.85.85","8799","my","mms" } ,{ "http://www.vodafone.ie/mms","mms.vodafone.net","10.24.59.200","80","dublin","dublin" }},
                        {{"http://mms.westel900.net/servlets/mms","mms-westel","12.51.126.10","8080","","" } ,{ "http://mms.vodafone.hu/servlets/mms","mms.vodafone.net","80.244.97.2","8080","mms","mms" }},
                        {{"http://195.167.65.220:8002/","mms","10.10.10.20","8080","","" } ,{ "http://mms.vodafone.gr/","mms.vodafone.net","213.249.19.49","8080","user","pass" }},
                        {{"mms.bouyguestelecom.fr/mms/wapenc","mmsbouygtel.com","62.201.129.226","8080","","" } ,{ "http://mms.orange.fr/","orange.acte","192.168.10.200","8080","orange","orange" }},
                        {{"http://mmsc.optus.com.au:8002/","mms","61.88.190.10","8070","","" } ,{ "http://mmsc.telstra.com:8002","telstra.mms","10.1.1.180","80","","" } ,{ "pxt.vodafone.net.au/pxtsend","live.vodafone.com","10.202.2.60","8080","","" } ,{ "http://mmsc.three.net.au:10021/mmsc","3services","10.176.57.25","8799","","" } ,{ "http://mmsc.mdata.net.au:8003","mdata.net.au","10.1.1.180","80","","" }},
                        {{"http://mmsc.A1.net","free.A1.net","194.48.124.71","8001","","" } ,{ "http://mmsc.t-mobile.at/servlets/mms","gprsinternet","10.12.0.2","80","","" }},
                        {{"http://mms.brasiltelecom.com.br/","mms.brt.br","200.96.8.29","8080","brt","brt" } ,{ "http://mms.claro.com.br","mms.claro.com.br","200.169.126.10","8080","claro","claro" }},
                        {{"http://mmsc1.mms.globul.bg:8002","mms.globul.bg","192.168.87.11","8004","mms",""  } ,{ "http://mmsc/","mms-gprs.mtel.bg","10.150.0.33","8080","mtel","mtel" } ,{ "http://mms.vivacom.bg","mms.vivacom.bg","192.168.123.123","8080","mms","mms" }},
                        {{"http://mms.vipnet.hr/servlets/mms","mms.vipnet.hr","212.091.099.091","8080","",""  } ,{ "http://mms.t-mobile.hr/servlets/mms","mms.htgprs","10.012.000.004","8080","",""  } ,{ "http://mmsc.tele2.hr","internet.tele2.hr","193.012.040.066","8080","","" } ,{ "http://mms.Tomato.com.hr/servlets/mms","mms.tomato.com.hr","212.091.099.091","8080","","" } ,{ "http://mms.bonbon.com.hr/servlets/mms","mms.htgprs","10.012.000.004","8080","","" }},
                        {{"http://mms.eurotel.cz:8002","mms","160.218.160.218","8080","",""  } ,{ "http://mms.o2active.cz:8002","mms","160.218.160.218","8080","",""  } ,{ "http://mms/","mms.t-mobile.cz","010.000.000.010","80","mms","mms" } ,{ "http://mms/","mms","010.011.010.111","80","mms","mms" }},
                        {{"http://192.168.241.114:8002","mms","194.182.251.15","8080","",""  } ,{ "http://mms.telia.dk","www.mms.mtelia.dk","193.209.134.131","8080","",""  }},
                        {{"http://mmsc.dnafinland.fi","mms","10.1.1.2","8080","dna","mms" } ,{ "http://mms.sonera.net:8002/","wap.sonera.net","195.156.25.33","80","",""  } ,{ "http://mms.elisa.fi/","mms","213.161.41.57","80","",""  }},
                        {{"http://pxt.vodafone.net.nz/pxtsend","live.vodafone.com","172.30.38.3","8080","",""  }},
                        {{"http://mm/","telia","212.169.66.4","8080","",""  } ,{ "http://mmsc/","mms","10.10.10.11","8080","",""  } ,{ "http://mmsc.tele2.no","internet.tele2.no","193.12.40.14","8080","","" } ,{ "http://mms.own.no","mms","188.149.250.10","80","mms","" }},
                        {{"http://mms.cmobile.co.za/","mms","196.31.116.242","8080","",""  } ,{ "mmsc.vodacom4me.co.za","Internet","169.6.128.13","8080","","" }  ,{ "http://mms.mtn.co.za/mms/watemc","mymtn","196.011.240.241","8080","mtnmms","mtnmms" }},
                        {{"http://10.7.13.24:8002","Mobinilmms","62.241.155.45","8080","",""  } ,{ "http://mms.vodafone.com.eg/servlets/mms","mms.vodafone.com.eg","163.121.178.2","8080","",""  }},
                        {{"http://mms.kyivstar.net","mms.kyivstar.net","010.010.010.010","8080","mms","mms" } ,{ "http://mmsc:8002/","mms","192.168.010.010","8080","",""  } ,{ "http://mms.life","mms","10.10.10.10","8080","",""  } ,{ "http://mms/","mms.beeline.ua","172.29.18.192","8080","",""  } ,{ "http://mmsc:8002/","mms.umc.ua","192.168.010.010","8080","",""  }},
                        {{"wap.sp.lt","Omnitel","194.176.032.151","8080","Omni","Omni" } ,{ "http://mmsc/servlets/mms","mms","192.168.150.2","8080","mms@mms","mms" }},
                        {{"http://10.4.42.21:8002","mmsc","10.4.42.15","8080","",""  } ,{ "http://mms.bplmobile.com:8080","mizone","10.0.0.10","8080","",""  } ,{ "http://100.1.201.171:10021/mmsc","airtelmms.com","100.1.201.172","8080","",""  } ,{ "http://mms1.live.vodafone.in/mms/","portalnmms","10.10.1.100","8080","",""  }},
                        {{"http://mmsc.lmt.lv/mmsc","internet.lmt.lv","212.93.97.201","8080","",""  }},
                        {{"http://www.mtcmobile.com.na/","mms","10.40.10.252","80","mmsc","mmsc" }},
                        {{"http://mms.emt.ee/servlets/mms","mms.emt.ee","217.71.32.82","8080","",""  } ,{ "http://194.204.2.10","mms","194.204.002.006","8000","",""  } ,{ "http://mmsc.tele2.ee","mms.tele2.ee","193.12.040.006","9201","",""  }},
                        {{"http://mmsc.proximus.be","event.proximus.be","10.55.14.75","80","",""  } ,{ "http://mmsc.mobistar.be","mms.be","212.65.63.143","8080","",""  } ,{ "http://mmsc.base.be","mms.base.be","217.72.235.1","8080","",""  }},
                        {{"http://mmsc.cyta.com.cy","cytamobile","212.31.96.161","8080","cyta",""}},
                        {{"http://mms.tmovil.cl","mms.tmovil.cl","172.17.8.11","8080","mms","mms" },{"http://mmsc.entelpcs.cl","mms.entelpcs.cl","10.99.0.10","8080","entelmms","entelpcs"}},
                        {{"http://mmsc.mtel.ba/mms/wapenc","mtelmms","192.168.61.11","80","",""}}
                };
                /**
                 * Country names for the 3G set, as two rows of 43, in Chinese and in Latin script.
                 * The first 41 entries, up to Cyprus at index 40, match the MMS and SMTP country
                 * tables. This table then ends with Chile at index 41 and Bosnia and Herzegovina
                 * at index 42, the latter given in row 1 as the short form BIH. Index 41 therefore
                 * names a different country in each of the three country tables, so indices are
                 * valid only inside the set they came from.
                 */
                private static String [][]     g_szOperatorCountryFor3G={
                        {"中国","美国","德国","英国","加拿大","瑞典","斯洛文尼亚","葡萄牙","土耳其","瑞士","西班牙","斯洛伐克","俄罗斯","罗马尼亚","波兰","荷兰","意大利","爱尔兰","匈牙利","希腊","法国","澳大利亚","奥地利","巴西","保加利亚","克罗地亚","捷克共和国","丹麦","芬兰","新西兰","挪威","南非","埃及","乌克兰","立陶宛","印度","拉脱维亚","纳米比亚","爱沙尼亚","比利时","塞浦路斯","智利","波黑"},
                        {"China","United States","Deutschland","United Kingdom","Canada","Sweden","Slovenia","Portugal","Turkey","Schweiz","Spain","Slovakia","Russia","Romania","Poland","Netherlands","Italy","Ireland","Hungary","Greece","France","Australia","Oesterreich","Brazil","Bulgaria","Croatia","Ceska republika","Denmark","Finland","New Zealand","Norway","South Africa","Egypt","Ukraine","Lithuania","India","Latvia","Namibia","Estonia","Belgium","Cyprus","Chile","BIH"}
                };
                /**
                 * One operator count per 3G country position, 43 entries. For example, entry 21 is
                 * 5, and the Australia row in g_sz3GOperatorList, the 3G parameter table and the
                 * 3G email table each holds five items. Entry 25 (Croatia) is also 5, matching the
                 * five names in that 3G row, whereas the SMTP set gives Croatia one. Values are
                 * bytes and widen to int when used.
                 */
                private static byte []        numOf3GOperator=
                        {    1,1,4,7,3,3,5,2,2,3,4,3,2,2,1,2,2,2,2,2,2,5,2,2,3,5,4,2,3,1,4,3,2,5,2,4,1,1,3,3,1,2,1};
                /**
                 * Operator display names for 3G, 43 rows in the order of g_szOperatorCountryFor3G.
                 * Name o in row c is read in step with row [c][o] of the 3G parameter table and of
                 * g_szEmailOperator3GParam. These rows differ from the MMS name rows for the same
                 * country. For example, the Canada row here has three names and the MMS row has
                 * two, so an operator index must not be carried over from the MMS set into this
                 * one.
                 */
                private static String [][]    g_sz3GOperatorList=
                        {
                                {"China Unicom","China Mobile","China Telecom"},
                                {"T-Mobile","AT&T"},
                                {"Vodafone","T-Mobile","E-Plus","O2"},
                                {"Vodafone","O2 Payandgo","Orange","3","Virgin","Vodafone Prepay","ASDA Mobile"},
                                {"Fido","Rogers","Telus"},
                                {"Telenor","Telia","Tele2 "},
                                {"Mobitel","Izi Mobil","Si Mobil","Bob","Telemach"},
                                {"Optimus","Vodafone"},
                                {"Avea","Turkcell"},
                                {"Orange","Sunrise","Swisscom"},
                                {"Orange","Vodafone","Telstra","Movistar"},
                                {"T-Mobile","Orange","O2"},
                                {"A Mobile","Beeline"},
                                {"Telekom","Vodafone"},
                                {"ERA"},
                                {"T-Mobile","Vodafone"},
                                {"TIM","Vodafone"},
                                {"Meteor","Vodafone"},
                                {"T-Mobile","Vodafone"},
                                {"T-Cosmote","Vodafone"},
                                {"Bouygues","Orange"},
                                {"Optus","Telstra","Vodafone","Three","AldiMobile"},
                                {"A1","T-Mobile"},
                                {"Brazil Telecom","Claro"},
                                {"Globul","Mtel","Vivacom"},
                                {"VIPNet","T-mobile","Tele2","Tomato","Bonbon"},
                                {"Eurotel","O2","T-Mobile","Vodafone"},
                                {"TDC","Telia"},
                                {"DNA","Sonera","Elisa"},
                                {"Vodafone"},
                                {"Teila N", "Telenor","Tele2","NetworkNorway"},
                                {"Cell C","Vodacom","MTN"},
                                {"MobilNil","Vodafone"},
                                {"KiyvStar","MTS","LIFE","Beeline UA","UMC Ukraine"},
                                {"Omnitel","Bite"},
                                {"Idea","BPL","Airtel","VodaFone"},
                                {"LMT"},
                                {"MTC"},
                                {"EMT","ELISA","TELE2"},
                                {"Proximus","Mobistar","Base"},
                                {"Cyta"},
                                {"Telefonica","Entel"},
                                {"Mtel"}
                        };
                /**
                 * 3G email or data settings indexed as [country][operator][field], with 43 country
                 * rows. The trailing comments name the countries, from China down to Bosnia and
                 * Herzegovina, in the same order as g_szOperatorCountryFor3G. Each operator row
                 * holds three strings: a host-like name followed by two credential-like strings,
                 * and both of those are empty in many rows. For example, [3] has seven rows,
                 * matching the seven United Kingdom names in g_sz3GOperatorList[3], and [41] is
                 * the two-row Chile entry.
                 */
                private static String  [][][]     g_szEmailOperator3GParam =
                        {
                                {{ "3gnet","","" }, { "cmnet","","" }, { "ctlte","ctnet@mycdma.cn","vnet.mobi" }}, //china
                                {{ "internet2.voicestream.com","","" }, { "phone","","" }}, //USA
                                {{"web.vodafone.de","","" }, { "internet.t-d1.de","td1","gprs" } , {"internet.eplus.de","eplus","gprs" } , { "surfo2","","" }}, //Germany
                                {{ "internet","web","web" } , {"mobile.o2.co.uk","faster","payandgo" } , {"orangeinternet","user","pass" } , { "three.co.uk","guest","guest" } , {"goto.virginmobile.com","user","" } , { "prepay.tesco-mobile.com","tescowap","password" } , { "asdamobiles.co.uk","web","web" } },//UK
                                {{ "internet.fido.ca","fido","fido" } , { "internet.com","wapuser1 ","wap" } , { "sp.telus.com","","" }}, //canada
                                {{ "mobileinternet.tele2.se","",""  } , { "online.telia.se","",""  } , {"isplnk1.swip.net","gprs","internet"} }, //Sweden
                                {{"internet","mobitel","internet" } ,{ "izimobil","izimobil","izimobil" } ,{ "internet.simobil.si","simobil","internet" } ,{ "internet.bob.si","bob","internet" } ,{ "internet", "","" } }, //Slovenia
                                {{"internet","","" } , { "internet.vodafone.pt","","" }}, //Portugal
                                {{"internet","" ,""} , { "internet","","" }}, //Turkey
                                {{"internet","" ,""} , { "internet","internet","internet" } , { "gprs.swisscom.ch","","" }}, //Schweiz
                                {{ "internet","orange","orange" } , { "airtelnet.es","vodafone","vodafone" } , { "internet","CLIENTE","AMENA" } , { "movistar.es","movistar","movistar" }  }, // Spain
                                {{ "internet","" ,""} , { "internet","","" }, { "o2internet","","" } }, // Slovakia
                                {{ "internet.mts.ru","MTS","MTS" } , { "internet.beeline.ru","beeline","beeline" } }, //Russia
                                {{ "internet","" ,""} , { "internet.vodafone.ro",""  ,""} }, // Romania
                                {{ "erainternet","erainternet","erainternet" }}, //Poland
                                {{ "internet","" ,""} , { "live.vodafone.com","vodafone","vodafone" } }, //Netherlands
                                {{ "wap.tim.it","",""  } , { "web.omnitel.it","",""  } }, //Italy
                                {{ "isp.mymeteor.ie","my","meteor" } , { "isp.vodafone.ie","vodafone","vodafone" }}, //Ireland
                                {{ "net","" ,""} , { "internet.vodafone.net","guest","guest" } }, //Hungary
                                {{ "internet","",""  } , { "internet.vodafone.gr","",""  }}, //Greece
                                {{ "ebouygtel.com","",""  } , { "orange.fr","orange","orange" }}, //France
                                {{ "internet","",""  } , { "telstra.internet","guest","guest" } , { "vfinternet.au","",""  } ,{ "3netaccess", "a","a" } ,{ "mdata.net.au","",""  } }, //Australia
                                {{ "A1.net","gprs@a1plus.at","" } , { "gprsinternet","GPRS","" }}, //Oesterreich
                                {{ "wap.brt.br","brt","brt" } , { "claro.com.br","claro","claro" }},   //Brazil
                                {{ "internet.globul.gl","globul","" } , { "inet-gprs.mtel.bg","",""  } , { "internet.vivatel.bg","vivatel","vivatel" } }, //Bulgaria
                                {{ "data.vip.hr","",""  } , { "internet.ht.hr",""  ,""} , { "internet.tele2.hr","",""  } , { "tomato","",""  } , { "web.htgprs","",""  } }, // Croatia
                                {{ "internet","" ,""} , { "internet","" ,""} , { "internet.t-mobile.cz","gprs","gprs" } , { "internet","" ,""} }, //Ceska republika
                                {{"internet","guest","guest"} , { "www.internet.mtelia.dk","guest","guest" }}, //Denmark
                                {{ "internet","" ,""} , { "internet","" ,""} , { "internet","rlnet","internet"  } }, // Finland
                                {{ "www.vodafone.net.nz","",""  }}, //New Zealand
                                {{ "internet.netcom.no","" ,""} , { "Telenor","" ,""} , { "internet.tele2.no","" ,""} , { "internet","" ,""} }, // Norway
                                {{ "internet","" ,""} , { "internet","" ,""} , { "internet","" ,""} }, // South Africa
                                {{ "mobinilweb","" ,""} , { "internet.vodafone.net","internet","internet" } }, // Egypt
                                {{ "www.kyivstar.net","igprs","guest" } , { "internet","" ,""} , { "internet","" ,""} , { "internet.beeline.ua","" ,""} , { "internet","" ,""} }, //Ukraine
                                {{ "gprs.omnitel.net","guest","guest" } , { "banga","guest","guest" } }, //Lithuania
                                {{ "internet","" ,""} , { "bplgprs.com","bplmobile","" } , { "airtelgprs.com","" ,""} , { "www","" ,""} },//India
                                {{ "internet.lmt.lv",""  ,""} }, //Latvia
                                {{ "ppsinternet","ppsuser","ppsuser" }},//Namibia
                                {{ "internet.emt.ee","gprsmail.emt.ee","" } , { "internet","smtp.elisa.ee","" } , { "internet.tele2.ee","smtp.tele2.ee","" }   }, //Estonia
                                {{ "internet.proximus.be","",""  } , { "web.pro.be","mobistar","mobistar" } , { "orangeinternet",""  ,""} },   //Belgium
                                {{"cytamobile","user","pass"}},//Cyprus
                                {{ "wap.tmovil.cl","wap","wap" } , { "imovil.entelpcs.cl","entelpcs","entelpcs" }}, //Chile
                                {{ "3g1","",""}} //Bosnia and Herzegovina
                        };
               /**
                * A second count table with 43 entries, the same length as the 3G country rows. It
                * equals numOf3GOperator except at its first two entries, which are 3 and 2 instead
                * of 1 and 1. Those two values equal the lengths of the China and United States
                * rows in g_sz3GOperatorList, the 3G parameter table and g_szEmailOperator3GParam.
                */
               private static byte[] numOf4GOperator=
                        {    3,2,4,7,3,3,5,2,2,3,4,3,2,2,1,2,2,2,2,2,2,5,2,2,3,5,4,2,3,1,4,3,2,5,2,4,1,1,3,3,1,2,1};
               /**
                * Returns the live two-row MMS country table. Use it with operateListForMMS,
                * operateNumForCountry and operateParamForMMS at the same country index, and not
                * with the SMTP or 3G tables, whose positions differ from index 41 on.
                */
               public static String[][] countryListForMMS(){return countryList;}
               /**
                * Returns the live MMS operator-name table. Row c goes with country c of
                * countryListForMMS, and entry o in that row goes with operateParamForMMS()[c][o].
                */
               public static  String[][] operateListForMMS(){return g_szMmsOperatorList;}
               /**
                * Returns the MMS count table, although the name does not say MMS. The SMTP and 3G
                * counts come from operateNumForSMTP and operateNumFor3G, and mixing them up gives
                * wrong loop bounds once the sets differ, as at index 3, where MMS gives 9 and SMTP
                * gives 8.
                */
               public static  byte[] operateNumForCountry(){return numOfmmsOperator;}
               /**
                * Returns the live six-field MMS parameter table. A read such as
                * operateParamForMMS()[c][o][3] yields the port text, which callers must parse
                * themselves and which is empty in at least one row.
                */
               public static String[][][] operateParamForMMS(){return MMS_OperatorMMSParamStr;}

               /**
                * Returns the live 42-entry SMTP country table. Its index 41 is Israel, whereas the
                * same index in the MMS and 3G country tables names other countries.
                */
               public static String[][] countryListForSMTP(){return countryListForSmtp;}
               /**
                * Returns the live SMTP operator-name table, with 42 rows read against
                * countryListForSMTP.
                */
               public static  String[][] operateListForSMTP(){return g_szSmtpOperatorList;}
               /**
                * Returns the live SMTP count table, whose 42 entries give one bound per SMTP
                * country position.
                */
               public static  byte[] operateNumForSMTP(){return  numOfSmtpOperator;}
               /**
                * Returns the live SMTP parameter table, indexed as [country][operator][field],
                * with 42 country rows. Each operator row holds three strings: a host-like name
                * first, then two credential-like strings that are often empty. For example,
                * operateParamForSmtp()[13] has a single row for Romania, matching
                * operateNumForSMTP()[13] == 1.
                */
               public static String[][][] operateParamForSmtp(){return smtp_OperateSmtpParamStr;}

               /**
                * Returns the live 3G country table, whose 43 entries end with Chile and Bosnia and
                * Herzegovina, as the index into both 3G parameter tables.
                */
               public static String[][] countryListFor3G(){return g_szOperatorCountryFor3G;}
               /**
                * Returns the live 3G operator-name table. Row c labels rows of both
                * operateParamFor3G and operateParamFor3GEmail at country c.
                */
               public static  String[][] operateListFor3G(){return g_sz3GOperatorList;}
               /**
                * Returns the live 3G count table. For China and the United States at indices 0 and
                * 1, operateNumFor4G returns different values over the same 43 positions.
                */
               public static  byte[] operateNumFor3G(){return  numOf3GOperator;}
               /**
                * Returns the live 3G MMS parameter table, indexed as [country][operator][field],
                * with 43 country rows. Each operator row uses the same six-field layout as the MMS
                * table: an address, a host-like name, a dotted-quad address, the port as text, and
                * two credential-like strings. The China row at index 0 holds three entries and the
                * Croatia row at index 25 holds five, so operator indices from the MMS table do not
                * carry over.
                */
               public static String[][][] operateParamFor3G(){return g_szOperator3GParam;}

               /**
                * Returns the live three-field 3G email table. No name or count getter of its own
                * goes with it; its 43 rows run in the country order of countryListFor3G, and the
                * operator names come from operateListFor3G at the same indices.
                */
               public static String[][][] operateParamFor3GEmail(){return g_szEmailOperator3GParam;}
               /**
                * Returns the live 4G-named count table. Its 43 entries line up in length with
                * countryListFor3G, and this is the only accessor in the class that mentions 4G.
                */
               public static  byte[] operateNumFor4G(){return numOf4GOperator;}
}
