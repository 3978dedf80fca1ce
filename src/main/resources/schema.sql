-- Schema of the idc database (MariaDB). Load: mariadb idc < src/main/resources/schema.sql
-- Table names are matched without regard to case (lower_case_table_names=1), as the SQL names them both ways.

CREATE TABLE IF NOT EXISTS memberdb (
	id VARCHAR(50) PRIMARY KEY, pass VARCHAR(64), name VARCHAR(50), num VARCHAR(50), `rank` VARCHAR(50),
	phone VARCHAR(50), location VARCHAR(50), power INT DEFAULT 0, join_date DATE, note TEXT, part VARCHAR(50),
	quick1 VARCHAR(255), quick2 VARCHAR(255), quick3 VARCHAR(255), quick4 VARCHAR(255), quick5 VARCHAR(255),
	quick6 VARCHAR(255), quick7 VARCHAR(255), quick8 VARCHAR(255), quick9 VARCHAR(255), quick10 VARCHAR(255),
	quick11 VARCHAR(255), quick12 VARCHAR(255), quick13 VARCHAR(255), quick14 VARCHAR(255), quick15 VARCHAR(255),
	quick16 VARCHAR(255), quick17 VARCHAR(255), quick18 VARCHAR(255), quick19 VARCHAR(255), quick20 VARCHAR(255),
	quick21 VARCHAR(255), quick22 VARCHAR(255), quick23 VARCHAR(255), quick24 VARCHAR(255), quick25 VARCHAR(255),
	schedule TEXT, ongoing TEXT,
	power1 CHAR(1) DEFAULT 'x', power2 CHAR(1) DEFAULT 'x', power3 CHAR(1) DEFAULT 'x', power4 CHAR(1) DEFAULT 'x', power5 CHAR(1) DEFAULT 'x',
	power6 CHAR(1) DEFAULT 'x', power7 CHAR(1) DEFAULT 'x', power8 CHAR(1) DEFAULT 'x', power9 CHAR(1) DEFAULT 'x', power10 CHAR(1) DEFAULT 'x'
);

CREATE TABLE IF NOT EXISTS handoverdb (
	name VARCHAR(50), name1 VARCHAR(50), name2 VARCHAR(50), name3 VARCHAR(50), name4 VARCHAR(50),
	name5 VARCHAR(50), name6 VARCHAR(50), name7 VARCHAR(50), name8 VARCHAR(50)
);

CREATE TABLE IF NOT EXISTS shareboarddb (
	num INT PRIMARY KEY, title VARCHAR(255), content TEXT, filename VARCHAR(255), filepath VARCHAR(1024),
	filesize BIGINT, id VARCHAR(50), write_date DATE
);

CREATE TABLE IF NOT EXISTS gearlist (
	firarr INT, secarr INT, process VARCHAR(50), spec VARCHAR(255), cpuname VARCHAR(255), price INT
);

CREATE TABLE IF NOT EXISTS havelist (
	client_name VARCHAR(100) PRIMARY KEY, client_code VARCHAR(50),
	defence_c INT DEFAULT 0, defence_t INT DEFAULT 0, normal_c INT DEFAULT 0, normal_t INT DEFAULT 0,
	solo_c INT DEFAULT 0, solo_t INT DEFAULT 0, substitution_c INT DEFAULT 0, substitution_t INT DEFAULT 0,
	test_c INT DEFAULT 0, test_t INT DEFAULT 0, test_total INT DEFAULT 0, total_c INT DEFAULT 0, total_t INT DEFAULT 0,
	total_total INT DEFAULT 0, soloLine_c INT DEFAULT 0, soloLine_t INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS clientdb (
	client_code VARCHAR(50) PRIMARY KEY, client_name VARCHAR(100), client_email1 VARCHAR(100), client_email2 VARCHAR(100),
	client_phone1 VARCHAR(50), client_phone2 VARCHAR(50), client_note TEXT, client_receive_date DATE,
	client_renew_date DATE, client_reseller VARCHAR(50) DEFAULT '0',
	client_num INT AUTO_INCREMENT UNIQUE, client_money VARCHAR(50), client_check VARCHAR(50)
);

CREATE TABLE IF NOT EXISTS serverdb (
	server_num INT, server_code VARCHAR(50) PRIMARY KEY, server_use_status VARCHAR(20), server_process VARCHAR(50),
	server_spec VARCHAR(255), server_cpuname VARCHAR(255), server_ram VARCHAR(50), server_hdd VARCHAR(100),
	server_brand VARCHAR(50), server_location VARCHAR(50), server_fomat_date DATE, server_recieve_date DATE,
	server_release_date DATE, server_note TEXT, server_disuse_date DATE, server_before_user VARCHAR(100),
	server_now_user VARCHAR(100), server_cost VARCHAR(50), server_ram1 VARCHAR(50), server_ram2 VARCHAR(50), server_ram3 VARCHAR(50),
	server_ram4 VARCHAR(50), server_ram5 VARCHAR(50), server_hdd1 VARCHAR(100), server_hdd2 VARCHAR(100), server_hdd3 VARCHAR(100),
	server_hdd4 VARCHAR(100), server_hdd5 VARCHAR(100)
);

CREATE TABLE IF NOT EXISTS servicedb (
	service_code VARCHAR(50) PRIMARY KEY, client_code VARCHAR(50), service_line VARCHAR(50), service_status VARCHAR(20),
	service_case VARCHAR(50), server_code VARCHAR(50), service_sw VARCHAR(100), service_os VARCHAR(100),
	service_ip VARCHAR(50), service_request_date DATE, service_payment_date DATE, service_amount VARCHAR(50),
	service_nonpayment VARCHAR(50), service_manager VARCHAR(50), service_note TEXT, service_cs VARCHAR(50),
	service_num INT AUTO_INCREMENT UNIQUE, service_open_date DATE, service_cancel_date DATE, service_defence VARCHAR(50),
	service_admin VARCHAR(50), service_cost VARCHAR(50), service_pass VARCHAR(100), service_deduction VARCHAR(50),
	service_original_date DATE, service_unitedAmount VARCHAR(50), server_spec VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ipdb (
	ip_address VARCHAR(50) PRIMARY KEY, ip1 INT, ip2 INT, ip3 INT, ip4 INT, line_num INT, line_name VARCHAR(100),
	line_code VARCHAR(50), ip_case VARCHAR(50), ip_case2 VARCHAR(50), ip_user VARCHAR(100), ip_before_user VARCHAR(100),
	ip_able INT DEFAULT 0, cancel_reason TEXT, block VARCHAR(20), block_endday DATE, ip_note TEXT, service_code VARCHAR(50),
	ip5 INT, ip6 INT, ip_digit INT
);

CREATE TABLE IF NOT EXISTS client_deletedb (
	client_num INT, client_code VARCHAR(255), client_name VARCHAR(255), client_reseller VARCHAR(255),
	client_phone1 VARCHAR(255), client_phone2 VARCHAR(255), client_email1 VARCHAR(255),
	client_email2 VARCHAR(255), client_receive_date DATE, client_renew_date DATE, client_note TEXT,
	client_delete_date DATE
);

CREATE TABLE IF NOT EXISTS adddb (
	adddb_num INT AUTO_INCREMENT PRIMARY KEY, adddb_case VARCHAR(255), service_code VARCHAR(255),
	client_code VARCHAR(255), adddb_request_date DATE, adddb_amount VARCHAR(255),
	adddb_code VARCHAR(255), adddb_nonpayment VARCHAR(255), adddb_payment VARCHAR(255), adddb_payment_date DATE,
	adddb_accountstatus VARCHAR(255), adddb_accountday VARCHAR(255), adddb_cancel_date DATE,
	adddb_handle_date DATE, adddb_ip VARCHAR(255), adddb_manager VARCHAR(255), adddb_note TEXT,
	adddb_onetime VARCHAR(255), adddb_original_date DATE, adddb_united VARCHAR(255), isNext VARCHAR(10)
);
-- loads before had server_code and service_line here, which made the unpaid list's queries ambiguous
ALTER TABLE adddb DROP COLUMN IF EXISTS server_code, DROP COLUMN IF EXISTS service_line;

CREATE TABLE IF NOT EXISTS linedb (
	line_num INT AUTO_INCREMENT PRIMARY KEY, line_code VARCHAR(255), line_case VARCHAR(255), line_ip VARCHAR(255),
	line_able VARCHAR(255), line_block VARCHAR(255), line_block_note TEXT, line_block_endday DATE,
	line_client_name VARCHAR(255), line_mainip VARCHAR(255), line_subip1 VARCHAR(255), line_subip2 VARCHAR(255),
	line_subip3 VARCHAR(255), line_user_allocatingday DATE, line_user_endday DATE, line_before_user VARCHAR(255),
	line_before_allocatingday DATE, line_before_endday DATE, line_before_mainip VARCHAR(255),
	line_before_subip1 VARCHAR(255), line_before_subip2 VARCHAR(255), line_before_subip3 VARCHAR(255),
	line_reason VARCHAR(255), line_note TEXT, line_phone VARCHAR(255), line_gateway VARCHAR(255),
	line_subnet VARCHAR(255), line_id VARCHAR(255), line_pass VARCHAR(255), line_name VARCHAR(255),
	line_haveip VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS deffence1db (
	deffence_num INT AUTO_INCREMENT PRIMARY KEY, deffence_zone VARCHAR(255),
	deffence_acl VARCHAR(255), deffence_real VARCHAR(255), deffence_port VARCHAR(255), service_code VARCHAR(255),
	server_code VARCHAR(255), client_name VARCHAR(255), client_code VARCHAR(255), vpc_code VARCHAR(255),
	vpc_csip VARCHAR(255), service_ip VARCHAR(255), deffence_domain VARCHAR(255), deffence_request_date DATE,
	deffence_request_time TIME, deffence_note TEXT, deffence_case VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS deffence1add (
	dadd_num INT AUTO_INCREMENT PRIMARY KEY, deffence_num INT, service_code VARCHAR(255), dadd_port VARCHAR(255),
	client_name VARCHAR(255), vpc_code VARCHAR(255), vpc_csip VARCHAR(255), server_code VARCHAR(255), service_ip VARCHAR(255),
	dadd_domain VARCHAR(255), dadd_date DATE, dadd_time TIME, dadd_note TEXT
);

CREATE TABLE IF NOT EXISTS workdb (
	work_num INT AUTO_INCREMENT PRIMARY KEY, work_sort VARCHAR(255), client_name VARCHAR(255), work_content TEXT,
	work_check_date DATE, work_end_date DATE, work_finish_date DATE, work_status VARCHAR(255),
	work_manager VARCHAR(255), work_note TEXT
);

CREATE TABLE IF NOT EXISTS deliverydb (
	delivery_num INT AUTO_INCREMENT PRIMARY KEY, delivery_sort VARCHAR(255), client_name VARCHAR(255),
	delivery_content TEXT, delivery_check_date DATE, delivery_end_date DATE, delivery_finish_date DATE,
	delivery_status VARCHAR(255), delivery_manager VARCHAR(255), delivery_note TEXT, delivery_list TEXT
);

CREATE TABLE IF NOT EXISTS onetimedb (
	onetime_num INT AUTO_INCREMENT PRIMARY KEY, client_code VARCHAR(255), client_name VARCHAR(255),
	service_code VARCHAR(255), server_code VARCHAR(255), onetime_case VARCHAR(255), onetime_sub VARCHAR(255),
	onetime_amount VARCHAR(255), onetime_payment VARCHAR(255), onetime_nonpayment VARCHAR(255),
	onetime_payment_amount VARCHAR(255), onetime_payment_date DATE, onetime_request_date DATE,
	onetime_handle_date DATE, onetime_insert_date DATE, onetime_note TEXT, onetime_accountstatus VARCHAR(255),
	onetime_manager VARCHAR(255), onetime_check VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS amountdb (
	amount_num INT AUTO_INCREMENT PRIMARY KEY, service_code VARCHAR(255), amount_rack VARCHAR(255) DEFAULT '0',
	amount_line VARCHAR(255) DEFAULT '0', amount_cpu VARCHAR(255) DEFAULT '0', amount_ip VARCHAR(255) DEFAULT '0', amount_cs VARCHAR(255) DEFAULT '0',
	amount_defence VARCHAR(255) DEFAULT '0', amount_reseller VARCHAR(255) DEFAULT '0', amount_long VARCHAR(255) DEFAULT '0', amount_pre VARCHAR(255) DEFAULT '0',
	amount_authority VARCHAR(255) DEFAULT '0', amount_contact VARCHAR(255) DEFAULT '0', amount_total_discount VARCHAR(255) DEFAULT '0',
	amount_sub_discount VARCHAR(255) DEFAULT '0', amount_cost VARCHAR(255) DEFAULT '0', amount_etc VARCHAR(255) DEFAULT '0', amount_kcs VARCHAR(255) DEFAULT '0',
	amount_vpc VARCHAR(255) DEFAULT '0', amount_vpn VARCHAR(255) DEFAULT '0', last_long VARCHAR(255) DEFAULT '0', last_pre VARCHAR(255) DEFAULT '0',
	last_authority VARCHAR(255) DEFAULT '0', last_contact VARCHAR(255) DEFAULT '0', service_amount VARCHAR(255) DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS vpcdb (
	vpc_num INT AUTO_INCREMENT PRIMARY KEY, service_code VARCHAR(255), vpc_code VARCHAR(255),
	vpc_csip VARCHAR(255), vpc_connect_domain VARCHAR(255), vpc_connect_domain_dn VARCHAR(255),
	vpc_connect_domain_my VARCHAR(255), vpc_connect_domain_etc VARCHAR(255), vpc_firewall VARCHAR(255),
	vpc_last_date DATE, vpc_note TEXT
);

CREATE TABLE IF NOT EXISTS kcsdb (
	kcs_num INT AUTO_INCREMENT PRIMARY KEY, service_code VARCHAR(255), kcs_code VARCHAR(255), kcs_ip VARCHAR(255),
	kcs_admin VARCHAR(255), kcs_use_domain VARCHAR(255), kcs_connect_domain VARCHAR(255), kcs_last_date DATE,
	kcs_note TEXT
);

CREATE TABLE IF NOT EXISTS csdb (
	num INT AUTO_INCREMENT PRIMARY KEY, service_code VARCHAR(255), server_code VARCHAR(255), cs_case VARCHAR(255),
	cs_name VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS deleteservicedb (
	service_num INT AUTO_INCREMENT PRIMARY KEY, service_status VARCHAR(255), service_code VARCHAR(255),
	client_code VARCHAR(255), service_line VARCHAR(255), server_code VARCHAR(255), service_sw VARCHAR(255),
	service_os VARCHAR(255), service_ip VARCHAR(255), service_request_date DATE, service_payment_date DATE,
	service_open_date DATE, service_amount VARCHAR(255), service_nonpayment VARCHAR(255), service_note TEXT,
	service_manager VARCHAR(255), service_case VARCHAR(255), service_defence VARCHAR(255),
	service_admin VARCHAR(255), service_cost VARCHAR(255), service_cancel_date DATE, server_spec VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS copyservice (
	service_num INT AUTO_INCREMENT PRIMARY KEY, client_code VARCHAR(255), service_line VARCHAR(255),
	server_code VARCHAR(255), service_sw VARCHAR(255), service_os VARCHAR(255), service_ip VARCHAR(255),
	service_request_date DATE, service_open_date DATE, service_payment_date DATE, amount_rack VARCHAR(255),
	amount_line VARCHAR(255), amount_cpu VARCHAR(255), service_defence VARCHAR(255), amount_long VARCHAR(255),
	amount_pre VARCHAR(255), amount_authority VARCHAR(255), amount_contact VARCHAR(255),
	service_deduction VARCHAR(255), amount_sub_discount VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS deletesub (
	num INT AUTO_INCREMENT PRIMARY KEY, client_name VARCHAR(255), service_code VARCHAR(255), server_code VARCHAR(255), behavior VARCHAR(255),
	request_date DATE, cancel_date DATE, payment_status VARCHAR(255), note TEXT, amount VARCHAR(255),
	nonpayment VARCHAR(255), payment VARCHAR(255), ip VARCHAR(255), adddb_case VARCHAR(255),
	adddb_code VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS mailsave (
	num INT AUTO_INCREMENT PRIMARY KEY, client_name VARCHAR(255), service_code VARCHAR(255), inTime DATETIME,
	date DATE
);

CREATE TABLE IF NOT EXISTS cupondb (
	num INT AUTO_INCREMENT PRIMARY KEY, cupon_num VARCHAR(255), service_code VARCHAR(255),
	cupon_request_date DATE, cupon_current INT, cupon_use INT, cupon_result INT,
	server_upgrade VARCHAR(255), cupon_end_date DATE, cupon_note TEXT
);

CREATE TABLE IF NOT EXISTS changedb (
	num INT AUTO_INCREMENT PRIMARY KEY, client_name VARCHAR(255), change_date DATE, new_t INT DEFAULT 0,
	new_c INT DEFAULT 0, del_t INT DEFAULT 0, del_c INT DEFAULT 0, newCancel_t INT DEFAULT 0,
	newCancel_c INT DEFAULT 0, delCancel_t INT DEFAULT 0, delCancel_c INT DEFAULT 0, test_t INT DEFAULT 0,
	test_c INT DEFAULT 0, endTest_t INT DEFAULT 0, endTest_c INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS consultdb (
	consult_manager VARCHAR(255), consult_name VARCHAR(255), consult_contact VARCHAR(255), consult_question TEXT,
	consult_answer TEXT, consult_add VARCHAR(255), consult_date DATE
);

CREATE TABLE IF NOT EXISTS historydb (
	service_code VARCHAR(255), server_code VARCHAR(255), behavior_case VARCHAR(255), behavior VARCHAR(255),
	behavior_date DATE, note TEXT, client_name VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS paymentlist (
	num INT AUTO_INCREMENT PRIMARY KEY, client_name VARCHAR(255), service_code VARCHAR(255), _case VARCHAR(255), payment_date DATE,
	payment VARCHAR(255), adddb_code VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS boarddb (
	num INT AUTO_INCREMENT PRIMARY KEY, name VARCHAR(50), subject VARCHAR(255), content TEXT, password VARCHAR(64),
	write_date DATETIME, readcount INT DEFAULT 0, ref INT, step INT DEFAULT 0, lev INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS notebookdb (
	num INT AUTO_INCREMENT PRIMARY KEY, id VARCHAR(50), content TEXT, write_date DATETIME
);

CREATE TABLE IF NOT EXISTS commentdb (
	num INT AUTO_INCREMENT PRIMARY KEY, id VARCHAR(50), receiver VARCHAR(50), comment_case VARCHAR(50), content TEXT,
	write_date DATETIME
);

CREATE TABLE IF NOT EXISTS depositdb (
	deposit_num INT AUTO_INCREMENT PRIMARY KEY, deposit_bank VARCHAR(100), deposit_name VARCHAR(100), deposit_amount VARCHAR(50),
	deposit_date DATE, deposit_note TEXT
);
