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

CREATE TABLE IF NOT EXISTS handoverdb (name VARCHAR(50));

CREATE TABLE IF NOT EXISTS shareboarddb (
	num INT PRIMARY KEY, title VARCHAR(255), content TEXT, filename VARCHAR(255), filepath VARCHAR(1024),
	filesize BIGINT, id VARCHAR(50), write_date DATE
);

CREATE TABLE IF NOT EXISTS gearlist (
	firarr INT, secarr INT, process VARCHAR(50), spec VARCHAR(255), cpuname VARCHAR(255), price INT
);

CREATE TABLE IF NOT EXISTS havelist (
	client_name VARCHAR(100) PRIMARY KEY,
	defence_c INT DEFAULT 0, defence_t INT DEFAULT 0, normal_c INT DEFAULT 0, normal_t INT DEFAULT 0,
	solo_c INT DEFAULT 0, solo_t INT DEFAULT 0, substitution_c INT DEFAULT 0, substitution_t INT DEFAULT 0,
	test_c INT DEFAULT 0, test_t INT DEFAULT 0, test_total INT DEFAULT 0, total_c INT DEFAULT 0, total_t INT DEFAULT 0,
	total_total INT DEFAULT 0, soloLine_c INT DEFAULT 0, soloLine_t INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS clientdb (
	client_code VARCHAR(50) PRIMARY KEY, client_name VARCHAR(100), client_email1 VARCHAR(100), client_email2 VARCHAR(100),
	client_phone1 VARCHAR(50), client_phone2 VARCHAR(50), client_note TEXT, client_receive_date DATE,
	client_renew_date DATE, client_reseller VARCHAR(50) DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS serverdb (
	server_num INT, server_code VARCHAR(50) PRIMARY KEY, server_use_status VARCHAR(20), server_process VARCHAR(50),
	server_spec VARCHAR(255), server_cpuname VARCHAR(255), server_ram VARCHAR(50), server_hdd VARCHAR(100),
	server_brand VARCHAR(50), server_location VARCHAR(50), server_fomat_date DATE, server_recieve_date DATE,
	server_release_date DATE, server_note TEXT, server_disuse_date DATE
);

CREATE TABLE IF NOT EXISTS servicedb (
	service_code VARCHAR(50) PRIMARY KEY, client_code VARCHAR(50), service_line VARCHAR(50), service_status VARCHAR(20),
	service_case VARCHAR(50), server_code VARCHAR(50), service_sw VARCHAR(100), service_os VARCHAR(100),
	service_ip VARCHAR(50), service_request_date DATE, service_payment_date DATE, service_amount VARCHAR(50),
	service_nonpayment VARCHAR(50), service_manager VARCHAR(50), service_note TEXT, service_cs VARCHAR(50)
);

CREATE TABLE IF NOT EXISTS ipdb (
	ip_address VARCHAR(50) PRIMARY KEY, ip1 INT, ip2 INT, ip3 INT, ip4 INT, line_num INT, line_name VARCHAR(100),
	line_code VARCHAR(50), ip_case VARCHAR(50), ip_case2 VARCHAR(50), ip_user VARCHAR(100), ip_before_user VARCHAR(100),
	ip_able INT DEFAULT 0, cancel_reason TEXT, block VARCHAR(20), block_endday DATE, ip_note TEXT, service_code VARCHAR(50)
);
